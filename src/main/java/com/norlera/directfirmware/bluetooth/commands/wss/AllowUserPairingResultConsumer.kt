/*
 * Success handler for the allow-user-pairing command; it only logs completion and ignores the
 * EmptyResModel, which may be null.
 */
package com.norlera.directfirmware.bluetooth.commands.wss

import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object AllowUserPairingResultConsumer : Consumer<EmptyResModel> {
    override fun accept(t: EmptyResModel?) {
        Timber.d("TAG getAllowUserPairingObservable  -->AllowUserPairing Completed ")
    }
}
