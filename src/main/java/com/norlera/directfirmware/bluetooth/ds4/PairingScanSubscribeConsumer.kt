/*
 * When given a subscription's Disposable, it swaps the shared scan in update._scanDisposable for
 * an immediate BLE scan with the given settings and filter. Results go to
 * InstallerPairingResultConsumer and errors go to SearchDeviceErrorConsumer.
 */
package com.norlera.directfirmware.bluetooth.ds4

import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanSettings
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class PairingScanSubscribeConsumer(val update: Ds4BleFirmwareUpdate, val settings: ScanSettings, val scanFilter: ScanFilter): Consumer<Disposable> {
    override fun accept(disposable: Disposable?) {
        // Ends any earlier scan before its handle is replaced.
        update._scanDisposable?.dispose()
        update._scanDisposable = Observable
                .just(true)
                .concatMap(SearchDeviceScanFunction(this))
                .subscribe(InstallerPairingResultConsumer(this), SearchDeviceErrorConsumer(this))
    }

}
