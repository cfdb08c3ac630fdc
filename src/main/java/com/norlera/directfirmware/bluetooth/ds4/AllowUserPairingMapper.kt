package com.norlera.directfirmware.bluetooth.ds4

import com.norlera.directfirmware.bluetooth.commands.AllowUserPairingCommand
import com.norlera.directfirmware.bluetooth.model.ds4.res.D2d2WayStatusResModel
import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class AllowUserPairingMapper(val update: Ds4BleFirmwareUpdate) : Function<D2d2WayStatusResModel, ObservableSource<EmptyResModel>> {
    override fun apply(status: D2d2WayStatusResModel): ObservableSource<EmptyResModel> = with(update) {
        addLog("getAllowUserPairingObservable", "TwoWayStatus Completed")

        AllowUserPairingCommand(_currentConnectionManager).getSendCommandObservable(null).toObservable()
            .take(1L)
            .doOnNext {
                addLog("getAllowUserPairingObservable", "AllowUserPairing Completed")
            }
    }
}
