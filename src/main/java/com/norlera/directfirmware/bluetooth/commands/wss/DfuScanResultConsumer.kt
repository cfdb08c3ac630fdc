package com.norlera.directfirmware.bluetooth.commands.wss

import com.polidea.rxandroidble2.scan.ScanResult

import io.reactivex.functions.Consumer

internal class DfuScanResultConsumer(private val starter: ScanDfuOnSubscribe) :
    Consumer<ScanResult> {
    override fun accept(t: ScanResult) {
        // Stop scanning and report once the DfuTarg device shows up
        if(t.bleDevice.name.equals("DfuTarg", ignoreCase = true)) {
            // A null name never matches. The matched device is kept for RefreshGattOnSubscribe.
            starter.update.ifChangedMac = t.bleDevice.macAddress
            starter.update._scanDisposable?.dispose()
            starter.update._scanDisposable = null
            starter.update._rxBleDeviceDfu = t.bleDevice
            // Skipped once the subscriber has disposed the emitter.
            if(!starter.update._deviceScanObservableEmitter.isDisposed) {
                starter.update._deviceScanObservableEmitter.onNext(true)
                starter.update._deviceScanObservableEmitter.onComplete()
            }
        }
    }
}
