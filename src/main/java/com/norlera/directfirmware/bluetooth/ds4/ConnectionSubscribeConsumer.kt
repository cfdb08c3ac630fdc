package com.norlera.directfirmware.bluetooth.ds4

import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class ConnectionSubscribeConsumer(val update: Ds4BleFirmwareUpdate) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        with(update) {
            Timber.d("getConnectionObservable - doOnSubscribe")

            if(!forceInitialConnection)
                forceDeviceDisconnection()

            _currentConnectionManager = BluetoothConnectionManager.getInstance(rxBleClient, deviceMacAddress)
            addLog("getConnectionObservable", "Trying to get the connection")
            // Only one connection attempt runs at a time. The reconnection path shares this
            // disposable, so either path cancels the other's attempt.
            _connectionDisposable?.dispose()

            _connectionDisposable = Observable.just(true)
                .concatMap {
                    _currentConnectionManager.getDs4InstallerConnectionObservable()
                }.delay(3L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .doOnDispose {
                    Timber.w("getConnectionObservable - doOnDispose")
                }
                .subscribe(
                    {
                        addLog("getConnectionObservable", "Connected")

                        _connectionObservableEmitter.onNext(true)
                    },
                    {
                        _connectionObservableEmitter.onError(it)
                    }
                )
        }
    }
}
