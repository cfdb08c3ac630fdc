/*
 * Starts a fresh scan on the shared WssBleFirmwareUpdate each time it receives a Disposable, and
 * stores that scan's subscription. Results go to SearchDeviceResultConsumer and errors to
 * SearchDeviceErrorConsumer.
 */
package com.norlera.directfirmware.bluetooth.commands.wss

import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanSettings

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ScanOnSubscribe(
    val update: WssBleFirmwareUpdate,
    val settings: ScanSettings,
    val scanFilter: ScanFilter
) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        // Disposing the earlier scan first keeps at most one live scan subscription in
        // _scanDisposable; the received disposable itself is ignored.
        update._scanDisposable?.dispose()
        // One true item is concatMapped into the scan stream; both consumers get this object to
        // reach update.
        update._scanDisposable = Observable.just(true)
            .concatMap(InstallerPairingScanSource(this))
            .subscribe(
                SearchDeviceResultConsumer(this),
                SearchDeviceErrorConsumer(this),
            )
    }
}
