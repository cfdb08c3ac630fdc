/*
 * On a successful reconnection, emits the stored _currentConnectionManager; the emitted value t is
 * ignored and may be null.
 */
package com.norlera.directfirmware.bluetooth.commands.wss

import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager

import io.reactivex.functions.Consumer

internal class ReconnectionSuccessConsumer(private val starter: ReconnectOnSubscribe) :
    Consumer<BluetoothConnectionManager> {
    override fun accept(t: BluetoothConnectionManager?) {
        starter.update._reconnectionObservableEmitter.onNext(starter.update._currentConnectionManager)
    }
}
