package com.norlera.directfirmware.bluetooth.commands.wss

import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class ConnectionManagerSource(private val starter: ConnectOnSubscribe) :
    Function<Boolean, Observable<BluetoothConnectionManager>> {
    /**
     * Ignores the trigger and reads _currentConnectionManager when apply runs, after
     * ConnectOnSubscribe has replaced it.
     */
    override fun apply(t: Boolean): Observable<BluetoothConnectionManager> {
        return starter.update._currentConnectionManager.getWssInstallerConnectionObservable()
    }
}
