/*
 * Logs at warning and debug level when ConnectOnSubscribe's inner connection stream is disposed.
 */
package com.norlera.directfirmware.bluetooth.commands.wss

import io.reactivex.functions.Action

import timber.log.Timber

internal object ConnectionDisposeLogger : Action {
    override fun run() {
        Timber.w("getConnectionObservable - doOnDispose")
        Timber.d("TAG getConnectionObservable - doOnDispose")
    }
}
