/*
 * On a pairing scan error, it logs the message and clears both the stored device and the scan
 * handle. It then fails update's device-scan emitter with that error.
 */
package com.norlera.directfirmware.bluetooth.ds4

import io.reactivex.functions.Consumer

class SearchDeviceErrorConsumer(private val parent: PairingScanSubscribeConsumer): Consumer<Throwable> {
    override fun accept(e: Throwable) {
        parent.update.addLog("getScanDfuDeviceObservable", "Error: ${parent.update.getThrowableMessage(e)}")
        parent.update._rxBleDeviceDfu = null
        parent.update._scanDisposable?.dispose()
        parent.update._scanDisposable = null
        parent.update._deviceScanObservableEmitter.onError(e)
        parent.update._deviceScanObservableEmitter.onComplete()
    }
}
