/*
 * On subscription, replaces any running DFU scan with a new one that starts after two seconds.
 * DfuScanResultConsumer and DfuScanErrorConsumer clear _scanDisposable when the device is found or
 * the scan fails.
 */
package com.norlera.directfirmware.bluetooth.commands.wss

import com.polidea.rxandroidble2.scan.ScanSettings

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

internal class ScanDfuOnSubscribe(val update: WssBleFirmwareUpdate, val settings: ScanSettings) :
    Consumer<Disposable> {
    override fun accept(t: Disposable?) {
        update._scanDisposable?.dispose()
        update._scanDisposable = Observable.just(true)
            .delay(2, TimeUnit.SECONDS)
            .concatMap(DfuScanSource(this))
            .subscribe(DfuScanResultConsumer(this), DfuScanErrorConsumer(this))
    }
}
