/*
 * On subscription, opens a GATT connection with autoConnect true to the device matched by the DFU
 * scan, and keeps the handle in _bluetoothGatt.
 */
package com.norlera.directfirmware.bluetooth.commands.wss

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class RefreshGattOnSubscribe(val update: WssBleFirmwareUpdate) :
    Consumer<Disposable> {
    override fun accept(t: Disposable?) {
        // Throws if _rxBleDeviceDfu is still null, so the DFU scan must match first.
        update._bluetoothGatt = update._rxBleDeviceDfu!!.bluetoothDevice
            .connectGatt(
                update.context,
                true,
                GattCacheRefreshCallback(this),
            )
    }
}
