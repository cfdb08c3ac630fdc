/*
 * On a scan error, logs it, clears the chosen device and the stored scan subscription, then hands
 * the error to _deviceScanObservableEmitter.
 */
package com.norlera.directfirmware.bluetooth.commands.wss

import io.reactivex.functions.Consumer

import timber.log.Timber

class SearchDeviceErrorConsumer(
    private val owner: ScanOnSubscribe
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.d("TAG getScanDfuDeviceObservable --> Error: ${with(owner.update) { throwable.getThrowableMessage() }}")
        // Nulling the device means a failed scan leaves no device from an earlier result behind.
        owner.update._rxBleDeviceDfu = null
        owner.update._scanDisposable?.dispose()
        owner.update._scanDisposable = null
        owner.update._deviceScanObservableEmitter.onError(throwable)
        owner.update._deviceScanObservableEmitter.onComplete()
    }
}
