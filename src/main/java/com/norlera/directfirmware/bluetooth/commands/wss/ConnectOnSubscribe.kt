/*
 * Runs when the connection observable is subscribed. Unless forceInitialConnection is set, it
 * first forces a disconnect. It then takes a BluetoothConnectionManager for the stored MAC address
 * and starts an inner stream. That stream asks the manager for a connection, delays the result
 * three seconds, and reports it to _connectionObservableEmitter through ConnectionSuccessConsumer
 * and ConnectionErrorConsumer.
 */
package com.norlera.directfirmware.bluetooth.commands.wss

import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

internal class ConnectOnSubscribe(val update: WssBleFirmwareUpdate) :
    Consumer<Disposable> {
    override fun accept(t: Disposable?) {
        Timber.d("TAG getConnectionObservable - doOnSubscribe")
        if (!update.forceInitialConnection) {
            update.forceDeviceDisconnection()
        }
        update._currentConnectionManager = BluetoothConnectionManager.getInstance(
            update.rxBleClient,
            update.deviceMacAddress
        )
        Timber.d("TAG getConnectionObservable - Trying to get the connection")
        // Disposing the previous handle first stops an older attempt from also reporting to the
        // emitter.
        update._connectionDisposable?.dispose()
        update._connectionDisposable =
            Observable.just(true)
                .concatMap(ConnectionManagerSource(this))
                .delay(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .doOnDispose(ConnectionDisposeLogger)
                .subscribe(ConnectionSuccessConsumer(this), ConnectionErrorConsumer(this))
    }
}
