/*
 * Forwards any failure of ConnectOnSubscribe's inner connection stream, unchanged, to
 * _connectionObservableEmitter as an error.
 */
package com.norlera.directfirmware.bluetooth.commands.wss

import io.reactivex.functions.Consumer

internal class ConnectionErrorConsumer(private val starter: ConnectOnSubscribe) :
    Consumer<Throwable> {
    override fun accept(t: Throwable) {
        starter.update._connectionObservableEmitter.onError(t)
    }
}
