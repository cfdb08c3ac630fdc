/*
 * Starts a BLE scan using ScanOnSubscribe's settings and scanFilter, so only devices that pass the
 * filter are emitted; the Boolean trigger is ignored.
 */
package com.norlera.directfirmware.bluetooth.commands.wss

import com.polidea.rxandroidble2.scan.ScanResult

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class InstallerPairingScanSource(private val starter: ScanOnSubscribe) :
    Function<Boolean, Observable<ScanResult>> {
    override fun apply(t: Boolean) =
        starter.update.rxBleClient.scanBleDevices(
            starter.settings,
            starter.scanFilter
        )
}
