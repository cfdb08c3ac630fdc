package com.norlera.directfirmware.bluetooth.commands.wss

import io.reactivex.functions.Consumer

internal class DfuScanErrorConsumer(private val starter: ScanDfuOnSubscribe) :
    Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Clears the scan handle so a later ScanDfuOnSubscribe starts clean, then reports only if
        // still subscribed.
        starter.update._scanDisposable?.dispose()
        starter.update._scanDisposable = null
        if(!starter.update._deviceScanObservableEmitter.isDisposed) {
            starter.update._deviceScanObservableEmitter.onError(t)
            starter.update._deviceScanObservableEmitter.onComplete()
        }
    }
}
