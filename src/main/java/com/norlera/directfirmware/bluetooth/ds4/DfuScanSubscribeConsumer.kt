/*
 * When given a subscription's Disposable, it swaps the scan held in update._scanDisposable for one
 * that starts two seconds later and sends results and errors to the DFU scan consumers below.
 */
package com.norlera.directfirmware.bluetooth.ds4

import com.polidea.rxandroidble2.scan.ScanSettings
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class DfuScanSubscribeConsumer(val update: Ds4BleFirmwareUpdate, val settings: ScanSettings): Consumer<Disposable> {
    override fun accept(disposable: Disposable?) {
        // Stops any scan left from an earlier attempt before its handle is overwritten.
        update._scanDisposable?.dispose()
        update._scanDisposable = Observable
                .just(true)
                .delay(2, TimeUnit.SECONDS)
                .concatMap(ScanDfuDeviceDelayFunction(this))
                .subscribe(ScanDfuDeviceResultConsumer(this), ScanDfuDeviceErrorConsumer(this))
    }

}
