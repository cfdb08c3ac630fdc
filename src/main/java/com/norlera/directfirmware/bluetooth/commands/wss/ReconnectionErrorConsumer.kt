/*
 * Logs why ReconnectOnSubscribe's inner stream failed, using getThrowableMessage in
 * WssBleFirmwareUpdate's scope. It then passes the same throwable to
 * _reconnectionObservableEmitter as an error.
 */
package com.norlera.directfirmware.bluetooth.commands.wss

import io.reactivex.functions.Consumer

import timber.log.Timber

internal class ReconnectionErrorConsumer(private val starter: ReconnectOnSubscribe) :
    Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.d("TAG getReconnectionObservable --> Inner Error during connection: ${with(starter.update) { t.getThrowableMessage() }}")
        starter.update._reconnectionObservableEmitter.onError(t)
    }
}
