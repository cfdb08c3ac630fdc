/*
 * Stateless singleton consumer that only logs a debug line when it receives an EmptyResModel,
 * changing no state.
 */
package com.norlera.directfirmware.bluetooth.commands.wss

import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel

import io.reactivex.functions.Consumer

import timber.log.Timber

object EnterDfuResultConsumer : Consumer<EmptyResModel> {
    override fun accept(emptyRes: EmptyResModel) {
        Timber.d("TAG getSendEnterDfuObservable --> Success")
    }
}
