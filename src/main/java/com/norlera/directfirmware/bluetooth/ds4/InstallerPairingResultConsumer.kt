/*
 * Checks each result of the pairing scan started by PairingScanSubscribeConsumer. On a device that
 * allows an installer or is in pairing mode, it stops the scan and reports success through
 * update's device-scan emitter.
 */
package com.norlera.directfirmware.bluetooth.ds4

import com.norlera.directfirmware.bluetooth.helpers.isInstallerAllowed
import com.norlera.directfirmware.bluetooth.helpers.isPairingMode
import com.polidea.rxandroidble2.scan.ScanResult
import io.reactivex.functions.Consumer

class InstallerPairingResultConsumer(private val parent: PairingScanSubscribeConsumer): Consumer<ScanResult> {
    override fun accept(result: ScanResult) {
        // A result that passes neither check is ignored, and the scan keeps running.
        if (result.isInstallerAllowed() || result.isPairingMode()) {
            parent.update._scanDisposable?.dispose()
            parent.update._scanDisposable = null
            parent.update.addLog("getScanDfuDeviceObservable", "Found Device: isInstallerAllowed:${result.isInstallerAllowed()} isPairingMode:${result.isPairingMode()}")
            parent.update.isPairingMode = result.isPairingMode()
            // The device is stored before onNext, so code reacting to the emission can already
            // read _rxBleDeviceDfu.
            parent.update._rxBleDeviceDfu = result.bleDevice
            parent.update._deviceScanObservableEmitter.onNext(true)
            parent.update._deviceScanObservableEmitter.onComplete()
        }
    }
}
