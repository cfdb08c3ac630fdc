/*
 * Starts a BLE scan with ScanDfuOnSubscribe's settings and no filter, so every device found is
 * passed on; the Boolean trigger is ignored.
 */
package com.norlera.directfirmware.bluetooth.commands.wss

import com.polidea.rxandroidble2.scan.ScanResult

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class DfuScanSource(private val starter: ScanDfuOnSubscribe) :
    Function<Boolean, Observable<ScanResult>> {
    override fun apply(t: Boolean): Observable<ScanResult> {
        return starter.update.rxBleClient.scanBleDevices(starter.settings)
    }
}
