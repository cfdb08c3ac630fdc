/*
 * Checks each DFU scan result. When a device's name matches case-insensitively, it stops the scan,
 * stores that device in update and signals success on the device-scan emitter.
 */
package com.norlera.directfirmware.bluetooth.ds4

import com.polidea.rxandroidble2.scan.ScanResult
import io.reactivex.functions.Consumer

class ScanDfuDeviceResultConsumer(private val parent: DfuScanSubscribeConsumer): Consumer<ScanResult> {
    override fun accept(result: ScanResult) {
        // A result with any other name is ignored, and the scan keeps running.
        val device = result.bleDevice
        // Name the device advertises while in DFU mode
        if (device.name.equals("DfuTarg", true)) {
            parent.update._scanDisposable?.dispose()
            parent.update._scanDisposable = null
            parent.update.addLog("getScanDfuDeviceObservable", "Found the device")
            parent.update._rxBleDeviceDfu = result.bleDevice
            // Only a live emitter is signalled, and a disposed one receives nothing.
            if (!parent.update._deviceScanObservableEmitter.isDisposed) {
                parent.update._deviceScanObservableEmitter.onNext(true)
                parent.update._deviceScanObservableEmitter.onComplete()
            }
        }
    }
}
