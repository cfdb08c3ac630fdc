/*
 * GATT callback for RefreshGattOnSubscribe. On each connection state change with a non-null gatt,
 * it asks WssBleFirmwareUpdate to refresh that gatt's cache and then forces a device disconnect.
 */
package com.norlera.directfirmware.bluetooth.commands.wss

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback

import timber.log.Timber

internal class GattCacheRefreshCallback(private val refresher: RefreshGattOnSubscribe) :
    BluetoothGattCallback() {
    override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
        super.onConnectionStateChange(gatt, status, newState)
        Timber.d("TAG getRefreshBluetoothGattCacheObservable --> onConnectionStateChange status: $status newState: $newState")
        // A null gatt skips both steps, and the change is only logged.
        if (gatt != null) {
            refresher.update.forceRefreshBluetoothGattCache(gatt)
            refresher.update.forceDeviceDisconnection()
        }
    }
}
