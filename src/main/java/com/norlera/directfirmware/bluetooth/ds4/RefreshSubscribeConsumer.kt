package com.norlera.directfirmware.bluetooth.ds4

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class RefreshSubscribeConsumer(val update: Ds4BleFirmwareUpdate) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        with(update) {
            // _rxBleDeviceDfu must be set before subscribing, otherwise the !! throws
            // NullPointerException. With autoConnect set to true, the OS connects whenever
            // the device becomes reachable.
            _bluetoothGatt = _rxBleDeviceDfu!!.bluetoothDevice
                .connectGatt(context, true, object : BluetoothGattCallback() {
                    override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
                        super.onConnectionStateChange(gatt, status, newState)
                        addLog(
                            "getRefreshBluetoothGattCacheObservable",
                            "onConnectionStateChange status: $status newState: $newState"
                        )

                        // Every connection state change refreshes the GATT cache and then
                        // drops the link.
                        if (gatt != null) {
                            forceRefreshBluetoothGattCache(gatt)
                            forceDeviceDisconnection()
                        }
                    }
                })
        }
    }
}
