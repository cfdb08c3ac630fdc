/*
 * Checks each scan result and skips those that are neither installer-allowed nor in pairing mode.
 * The first match stops the scan, records its device and pairing flag on the shared update, then
 * emits true and completes.
 */
package com.norlera.directfirmware.bluetooth.commands.wss

import com.norlera.directfirmware.bluetooth.helpers.isInstallerAllowed
import com.norlera.directfirmware.bluetooth.helpers.isPairingMode
import com.polidea.rxandroidble2.scan.ScanResult

import io.reactivex.functions.Consumer

import timber.log.Timber

class SearchDeviceResultConsumer(
    private val owner: ScanOnSubscribe
) : Consumer<ScanResult> {
    override fun accept(scanResult: ScanResult) {
        // One flag is enough: a device in pairing mode but not installer-allowed still matches,
        // leaving isPairingMode true.
        if (scanResult.isInstallerAllowed() || scanResult.isPairingMode()) {
            // Ending the scan here keeps later matches from overwriting the recorded device.
            owner.update._scanDisposable?.dispose()
            owner.update._scanDisposable = null
            Timber.d("TAG  getScanDfuDeviceObservable  --> Found Device: isInstallerAllowed:${scanResult.isInstallerAllowed()} isPairingMode:${scanResult.isPairingMode()}")
            owner.update.isPairingMode = scanResult.isPairingMode()
            owner.update._rxBleDeviceDfu = scanResult.bleDevice
            // Device and flag are set before onNext, so observers reacting to true can read them.
            owner.update._deviceScanObservableEmitter.onNext(true)
            owner.update._deviceScanObservableEmitter.onComplete()
        }
    }
}
