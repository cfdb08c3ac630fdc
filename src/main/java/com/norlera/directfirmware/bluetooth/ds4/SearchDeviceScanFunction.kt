/*
 * Ignores its Boolean input and returns a scan from update's rxBleClient built from the parent's
 * settings and filter, so concatMap turns a trigger into scan results.
 */
package com.norlera.directfirmware.bluetooth.ds4

import com.polidea.rxandroidble2.scan.ScanResult
import io.reactivex.Observable
import io.reactivex.functions.Function

class SearchDeviceScanFunction(private val parent: PairingScanSubscribeConsumer): Function<Boolean, Observable<ScanResult>> {
    override fun apply(it: Boolean): Observable<ScanResult> {
        return parent.update.rxBleClient.scanBleDevices(parent.settings, parent.scanFilter)
    }
}
