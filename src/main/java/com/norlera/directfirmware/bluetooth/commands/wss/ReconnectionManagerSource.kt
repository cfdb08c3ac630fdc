/*
 * Supplies the connection stream for ReconnectOnSubscribe and ignores the trigger. It reads
 * _currentConnectionManager each time apply runs, so it uses whichever manager ConnectOnSubscribe
 * last stored.
 */
package com.norlera.directfirmware.bluetooth.commands.wss

import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class ReconnectionManagerSource(private val starter: ReconnectOnSubscribe) :
    Function<Boolean, Observable<BluetoothConnectionManager>> {
    override fun apply(t: Boolean): Observable<BluetoothConnectionManager> {
        return starter.update._currentConnectionManager.getWssInstallerConnectionObservable()
    }
}
