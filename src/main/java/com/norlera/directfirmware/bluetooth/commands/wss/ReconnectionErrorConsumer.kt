package com.norlera.directfirmware.bluetooth.commands.wss

import io.reactivex.functions.Consumer

import timber.log.Timber

internal class ReconnectionErrorConsumer(private val starter: ReconnectionStarter) :
    Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Logs the message, then passes the same throwable to the reconnection emitter unchanged.
        Timber.d("TAG getReconnectionObservable --> Inner Error during connection: ${starter.update.getThrowableMessage(t)}")
        starter.update._reconnectionObservableEmitter.onError(t)
    }
}
