package com.norlera.directfirmware.bluetooth.ds4

import com.polidea.rxandroidble2.scan.ScanResult
import io.reactivex.Observable
import io.reactivex.functions.Function

class ScanDfuDeviceDelayFunction(private val parent: DfuScanSubscribeConsumer): Function<Boolean, Observable<ScanResult>> {
    override fun apply(it: Boolean): Observable<ScanResult> {
        // Each trigger starts a fresh scan with the parent's settings.
        return parent.update.rxBleClient.scanBleDevices(parent.settings)
    }
}
