/*
 * On a DFU scan error, it clears the shared scan handle and forwards the error to update's
 * device-scan emitter.
 */
package com.norlera.directfirmware.bluetooth.ds4

import io.reactivex.functions.Consumer

class ScanDfuDeviceErrorConsumer(private val parent: DfuScanSubscribeConsumer): Consumer<Throwable> {
    override fun accept(e: Throwable) {
        parent.update._scanDisposable?.dispose()
        parent.update._scanDisposable = null
        // An emitter that is already disposed receives nothing.
        if (!parent.update._deviceScanObservableEmitter.isDisposed) {
            parent.update._deviceScanObservableEmitter.onError(e)
            parent.update._deviceScanObservableEmitter.onComplete()
        }
    }
}
