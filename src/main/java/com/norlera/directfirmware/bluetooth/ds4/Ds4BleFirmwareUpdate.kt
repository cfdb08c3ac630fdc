package com.norlera.directfirmware.bluetooth.ds4

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.content.Context

import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.commands.AllowUserPairingCommand
import com.norlera.directfirmware.bluetooth.commands.ds4.TwoWayStatusCommand
import com.norlera.directfirmware.bluetooth.exceptions.IgnitionOnException
import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel

import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiPredicate
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import timber.log.Timber

class Ds4BleFirmwareUpdate(
    private val context: Context,
    private val rxBleClient: RxBleClient,
    private val deviceMacAddress: String
) {

    /**
     * The create block runs once per subscriber and overwrites the stored emitter, so only the
     * latest subscriber to this source receives values.
     */
    private val _reconnectionObservableSource =
        Observable.create<BluetoothConnectionManager> { emitter ->
            _reconnectionObservableEmitter = emitter
        }
    /**
     * This is assigned only when something subscribes to the source above. Using it before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var _reconnectionObservableEmitter: ObservableEmitter<BluetoothConnectionManager>

    private val _connectionObservableSource = Observable.create<Boolean> { emitter ->
        _connectionObservableEmitter = emitter
    }
    private lateinit var _connectionObservableEmitter: ObservableEmitter<Boolean>

    private val _ignitionOffObservableSource =
        Observable.create<Boolean> { emitter -> _ignitionOffObservableEmitter = emitter }
    private lateinit var _ignitionOffObservableEmitter: ObservableEmitter<Boolean>

    private lateinit var _currentConnectionManager: BluetoothConnectionManager
    private var _rxBleDeviceDfu: RxBleDevice? = null
    private var _bluetoothGatt: BluetoothGatt? = null

    private var _connectionDisposable: Disposable? = null
    private var _ignitionDisposable: Disposable? = null

    private fun getAllowUserPairingObservable(): Observable<EmptyResModel> {
        return getConnectionObservable()
            .concatMap {
                // _currentConnectionManager was set in the doOnSubscribe of
                // getConnectionObservable, which runs before any connection value reaches this
                // concatMap.
                TwoWayStatusCommand(_currentConnectionManager).getSendCommandObservable(null).toObservable()
            }.concatMap {
                addLog("getAllowUserPairingObservable", "TwoWayStatus Completed")

                AllowUserPairingCommand(_currentConnectionManager).getSendCommandObservable(null).toObservable()
                    .take(1L)
                    .doOnNext {
                        addLog("getAllowUserPairingObservable", "AllowUserPairing Completed")
                    }
            }
    }

    private fun getRefreshBluetoothGattCacheObservable(): Observable<Boolean> {
        // This emits true as soon as it is subscribed. It does not wait for the GATT callback
        // below.
        return Observable.just(true)
            .doOnSubscribe(
                Consumer<Disposable> {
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
            )
    }

    private fun getConnectionObservable(): Observable<Boolean> {

        return Observable.defer {
            _connectionObservableSource
        }.doOnSubscribe(
            Consumer<Disposable> {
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
                        _currentConnectionManager.ds4InstallerConnectionObservable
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
        )
    }

    private fun getIgnitionOffObservable(): Observable<Boolean> {

        return Observable.defer {
            _ignitionOffObservableSource
        }.doOnSubscribe(
            Consumer<Disposable> {
                // This and the ones below also need _currentConnectionManager, which only
                // getConnectionObservable assigns.
                _ignitionDisposable?.dispose()
                _ignitionDisposable = Observable.just(true)
                    .concatMap {
                        TwoWayStatusCommand(_currentConnectionManager).getSendCommandObservable(null).toObservable()
                    }
                    .concatMap {
                        // An ignition-on status is turned into an error so the retry below sends a
                        // fresh TwoWayStatus command.
                        if (it.ignition) Observable.error<Boolean>(IgnitionOnException()) else Observable.just(true)
                    }
                    // Keep polling the status while the ignition is on or the command times out
                    .retry(BiPredicate { _: Int, t: Throwable ->
                        t is IgnitionOnException || t is TimeoutException
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribe(
                        {
                            addLog("getIgnitionOffObservable", "Ignition is OFF")
                            // This stops the polling chain once the first ignition-off result
                            // arrives.
                            _ignitionDisposable?.dispose()

                            _ignitionOffObservableEmitter.onNext(true)
                        },
                        {
                            _ignitionDisposable?.dispose()
                            _ignitionOffObservableEmitter.onError(it)
                        }
                    )
            }
        )
    }

    private fun getReconnectionObservable(): Observable<BluetoothConnectionManager> {

        return _reconnectionObservableSource.doOnSubscribe(
            Consumer<Disposable> {
                addLog("getReconnectionObservable", "Trying to connect")

                _connectionDisposable?.dispose()

                _connectionDisposable = Observable.just(true)
                    .concatMap {
                        _currentConnectionManager.ds4InstallerConnectionObservable
                    }.delay(4L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribe(
                        {
                            addLog("getReconnectionObservable", "Reconnected")

                            _reconnectionObservableEmitter.onNext(_currentConnectionManager)
                        },
                        {
                            addLog("getReconnectionObservable", "Inner Error during connection: ${getThrowableMessage(it)}")

                            _reconnectionObservableEmitter.onError(it)
                        }
                    )
            }
        )
    }

    private fun getScanDfuDeviceObservable(settings: ScanSettings): Observable<ScanResult> {
        // Defer makes every subscription start its own scan with the given settings.
        return Observable.defer {
            Observable.just(true)
                .concatMap {
                    rxBleClient.scanBleDevices(settings)
                }
        }
    }
}
