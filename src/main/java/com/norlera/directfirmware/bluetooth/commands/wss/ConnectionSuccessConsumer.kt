/*
 * Reports a connection from ConnectOnSubscribe's inner stream by emitting true on
 * _connectionObservableEmitter. It ignores the manager it receives and does not complete the
 * emitter.
 */
package com.norlera.directfirmware.bluetooth.commands.wss

import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager

import io.reactivex.functions.Consumer

import timber.log.Timber

internal class ConnectionSuccessConsumer(private val starter: ConnectOnSubscribe) :
    Consumer<BluetoothConnectionManager> {
    override fun accept(t: BluetoothConnectionManager?) {
        Timber.d("TAG getConnectionObservable - Connected")
        starter.update._connectionObservableEmitter.onNext(true)
    }
}
