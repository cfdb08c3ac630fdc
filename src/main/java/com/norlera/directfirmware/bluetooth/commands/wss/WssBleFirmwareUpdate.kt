/*
 * Runs a firmware update on a Bluetooth LE device. In pairing mode it scans for the device first;
 * it then connects, downloads the firmware zip, prepares pairing and reconnects. After that it
 * sends an enter-DFU command, scans for the device in DFU mode and hands the zip to the Nordic DFU
 * service. start() chains these stages with concatMap under one overall timeout: each stage
 * publishes a WssBleFirmwareUpdateState and pushes percentages to progressObservable. Most stages
 * compare the last seen state's sequence with their own and skip themselves when already passed,
 * so retry() resumes where a failed attempt stopped. Callback-driven stages wrap an
 * Observable.create and keep its emitter in a field that a listener or helper signals later.
 */
package com.norlera.directfirmware.bluetooth.commands.wss

import android.app.Activity
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle

import com.norlera.directfirmware.api.exceptions.FileDownloadException
import com.norlera.directfirmware.api.interfaces.DownloadInterface
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.commands.AllowUserPairingCommand
import com.norlera.directfirmware.bluetooth.commands.ds4.EnterDfuModeCommand
import com.norlera.directfirmware.bluetooth.commands.ds4.TwoWayStatusCommand
import com.norlera.directfirmware.bluetooth.exceptions.WssBleFirmwareUpdateException
import com.norlera.directfirmware.bluetooth.exceptions.WssBleFirmwareUpdateExceptionType
import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel
import com.norlera.directfirmware.bluetooth.wss.WssBleFirmwareUpdateState
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanSettings

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.io.BufferedInputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import no.nordicsemi.android.dfu.DfuBaseService
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter
import no.nordicsemi.android.dfu.DfuServiceController
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper
import no.nordicsemi.android.dfu.internal.exception.DfuException

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.Retrofit

import timber.log.Timber

/**
 * deviceMacAddress drives the normal connection stages. isPairingMode turns on the pairing-mode
 * scan, the pairing commands and the reconnection. forceInitialConnection only skips the
 * pairing-mode scan.
 */
@Suppress("unused")
class WssBleFirmwareUpdate(internal val context: Context,
                           internal val rxBleClient: RxBleClient,
                           internal val deviceMacAddress: String,
                           internal var isPairingMode: Boolean,
                           var forceInitialConnection: Boolean,
                           private val firmwareUrl: String,
                           private val newFirmwareNumber: String) {

    @Volatile
    private var _log = StringBuilder()

    /**
     * Changes only through the doOnNext of updateStateObservable, so it tracks the pipeline only
     * while something is subscribed there; the skip checks of every stage read it.
     */
    @Volatile
    private var _currentState: WssBleFirmwareUpdateState = WssBleFirmwareUpdateState.INITIAL

    /**
     * Assigned when the upload stage is subscribed, and ended by the DFU listener with true on
     * completion or with an error on failure.
     */
    @Volatile
    private lateinit var _dfuObservableEmitter: ObservableEmitter<Boolean>

    /**
     * Holds the subscription to the whole stage chain built in start().
     */
    @Volatile
    private var _disposable: Disposable? = null

    /**
     * Cache of the downloaded zip; dispose() leaves it set, so start() and retry() reuse the file
     * instead of downloading again.
     */
    @Volatile
    private var _downloadedFwUri: Uri? = null

    /**
     * Returned when the DFU service starts; it is aborted and cleared before each new DFU start
     * and on dispose().
     */
    @Volatile
    private var _dfuServiceController: DfuServiceController? = null

    /**
     * Filled by the connection stage, "WSS" when the device reports no name, and passed to the DFU
     * initiator; a skipped connection stage keeps the previous value.
     */
    @Volatile
    private var _deviceName: String = ""

    /**
     * The upload stage sends the DFU service to this address, not to deviceMacAddress, so it must
     * hold the DFU-mode address before that stage runs; it starts empty.
     */
    var ifChangedMac: String = ""

    /**
     * Disposed before each scan retry and before the DFU scan, ending the scan that fed the scan
     * emitter.
     */
    @Volatile
    internal var _scanDisposable: Disposable? = null

    @Volatile
    internal var _connectionDisposable: Disposable? = null

    @Volatile
    internal var _rxBleDeviceDfu: RxBleDevice? = null

    /**
     * Disconnected and cleared after each cache refresh and on dispose().
     */
    @Volatile
    internal var _bluetoothGatt: BluetoothGatt? = null

    @Volatile
    private lateinit var _refreshBluetoothGattCacheObservableEmitter: ObservableEmitter<Boolean>

    /**
     * Not signalled inside this class, so the reconnection stage ends only through code that holds
     * this instance, its retries or the overall timeout; the same holds for the connection and
     * scan emitters below.
     */
    @Volatile
    internal lateinit var _reconnectionObservableEmitter: ObservableEmitter<BluetoothConnectionManager>

    @Volatile
    internal lateinit var _connectionObservableEmitter: ObservableEmitter<Boolean>

    @Volatile
    internal lateinit var _deviceScanObservableEmitter: ObservableEmitter<Boolean>

    private lateinit var _downloadObservable: PublishSubject<Uri>

    internal lateinit var _currentConnectionManager: BluetoothConnectionManager

    /**
     * Registered at construction through onResume(). It maps library callbacks onto this class's
     * state: percent goes to progressObservable, process start publishes UPLOADING_FIRMWARE, and
     * completion or error ends the upload stage's emitter.
     */
    private val _dfuProgressListener: DfuProgressListenerAdapter = object: DfuProgressListenerAdapter() {
        override fun onProgressChanged(deviceAddress: String, percent: Int, speed: Float, avgSpeed: Float, currentPart: Int, partsTotal: Int) {
            super.onProgressChanged(deviceAddress, percent, speed, avgSpeed, currentPart, partsTotal)
            _progressObservable.onNext(percent.toDouble())
            Timber.d("TAG _dfuProgressListener - onProgressChanged")
        }

        override fun onDeviceDisconnected(deviceAddress: String) {
            super.onDeviceDisconnected(deviceAddress)
            Timber.d("TAG _dfuProgressListener - onDeviceDisconnected")
        }

        override fun onDeviceConnecting(deviceAddress: String) {
            super.onDeviceConnecting(deviceAddress)
            Timber.d("TAG _dfuProgressListener - Device Connecting")
        }

        override fun onDeviceConnected(deviceAddress: String) {
            super.onDeviceConnected(deviceAddress)
            Timber.d("TAG _dfuProgressListener - Device Connected")
        }

        override fun onEnablingDfuMode(deviceAddress: String) {
            super.onEnablingDfuMode(deviceAddress)
            Timber.d("TAG _dfuProgressListener - Enabling Dfu Mode")
        }

        override fun onDfuCompleted(deviceAddress: String) {
            super.onDfuCompleted(deviceAddress)
            Timber.d("TAG _dfuProgressListener - Dfu Completed")
            // The controller is released before the emitter completes, so a later start or
            // dispose() never aborts a finished transfer.
            disposeDfuServiceController()
            _dfuObservableEmitter.onNext(true)
            _dfuObservableEmitter.onComplete()
            Timber.d("TAG _dfuProgressListener - Dfu onDfuCompleted")
        }

        override fun onFirmwareValidating(deviceAddress: String) {
            super.onFirmwareValidating(deviceAddress)
            Timber.d("TAG _dfuProgressListener - Validating Firmware")
        }

        override fun onDfuProcessStarted(deviceAddress: String) {
            super.onDfuProcessStarted(deviceAddress)
            _updateStateObservable.onNext(WssBleFirmwareUpdateState.UPLOADING_FIRMWARE)
            Timber.d("TAG _dfuProgressListener - DFU Process Started")
        }

        override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String?) {
            super.onError(deviceAddress, error, errorType, message)

            addLog("_dfuProgressListener", "Error - [Message-${message ?: "-EMPTY-"}] [Error:$error] [ErrorType:$errorType]")
            Timber.d("TAG _dfuProgressListener - onError")
            // The error is delivered two seconds later on the main thread; it reaches the upload
            // stage's retry(4), which starts the DFU service again, up to five starts in all.
            Observable.timer(2000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe {
                disposeDfuServiceController()
                _dfuObservableEmitter.onError(DfuException(message ?: "", error))
            }
        }

        override fun onDfuAborted(deviceAddress: String) {
            super.onDfuAborted(deviceAddress)
            Timber.d("TAG _dfuProgressListener - Dfu Aborted")
        }
    }

    /**
     * Text gathered by addLog(); start() clears it, so it covers only the current attempt.
     */
    fun log(): String {
        return _log.toString()
    }

    // A failed attempt ends its subject, so a new one takes its place for retry().
    @Volatile
    private var _updateStateObservable: PublishSubject<WssBleFirmwareUpdateState> = PublishSubject.create()

    private val _progressObservable: PublishSubject<Double> = PublishSubject.create()

    /**
     * defer hands each subscriber whichever subject is current at subscribe time; after a failure
     * the old subscriber has had onError and must subscribe again to follow the retry.
     */
    val updateStateObservable = Observable.defer { _updateStateObservable }.doOnNext { _currentState = it }

    val progressObservable: Observable<Double>
        get() = _progressObservable

    /**
     * Seconds allowed for the whole chain; start() reads it when building the chain, so a change
     * only affects the next start() or retry().
     */
    var updateTimeout: Long = 300L

    val simpleDateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * Until onResume() registers the listener again, DFU callbacks are missed, so the upload stage
     * neither completes nor fails except by the overall timeout.
     */
    fun onPause() {
        DfuServiceListenerHelper.unregisterProgressListener(context, _dfuProgressListener)
    }

    fun onResume() {
        DfuServiceListenerHelper.registerProgressListener(context, _dfuProgressListener)
    }

    init {
        onResume()
    }

    /**
     * Cancels the running chain, the scan and the connection and aborts any DFU transfer. The
     * progress listener, the cached firmware Uri and the current state stay as they are, which is
     * what lets a later start() resume.
     */
    fun dispose() {
        disposeDfuServiceController()
        _disposable?.dispose()
        _disposable = null
        _scanDisposable?.dispose()
        _scanDisposable = null
        _connectionDisposable?.dispose()
        _connectionDisposable = null
        _bluetoothGatt?.disconnect()
        _bluetoothGatt = null
        _rxBleDeviceDfu = null
    }

    private fun disposeDfuServiceController() {
        Timber.d("TAG disposeDfuServiceController")
        try {
            _dfuServiceController?.abort()
        } catch (t: Throwable) {
        }
        _dfuServiceController = null
    }



    /**
     * Unlike dispose(), this drops every BluetoothConnectionManager instance, not only this
     * class's link, so the next getInstance call builds a fresh manager.
     */
    internal fun forceDeviceDisconnection() {
        _connectionDisposable?.dispose()
        _connectionDisposable = null

        BluetoothConnectionManager.disposeAllInstances()

        _bluetoothGatt?.disconnect()
        _bluetoothGatt = null
    }

    fun clearLog() {
        _log.clear()
    }

    fun retry() {
        Timber.d("TAG Start Retry")
        // Clearing the flag lets the pairing-mode scan run again, unless the recorded state is
        // already past it.
        forceInitialConnection = false
        forceDeviceDisconnection()
        start()
    }

    fun start() {
        // Any earlier chain is cancelled first, so two runs never drive the same emitters at once.
        dispose()
        _log.clear()
        _currentConnectionManager = BluetoothConnectionManager.getInstance(rxBleClient, deviceMacAddress)
        Timber.d("TAG Start")

        // On a retry _currentState still holds the last state reached, so INITIAL is not published
        // again and the stage skip checks keep working.
        if (_currentState == WssBleFirmwareUpdateState.INITIAL)
            _updateStateObservable.onNext(WssBleFirmwareUpdateState.INITIAL)

        _disposable?.dispose()
        // Each stage is subscribed only after the previous one emits, and its value is ignored;
        // every stage but the download and the reconnection emits a placeholder.
        _disposable = Observable.just(true).concatMap {
            Timber.d("TAG start - getSearchDeviceInInstallerPairingMode")
            getSearchDeviceInInstallerPairingMode() }
                .concatMap {
                    Timber.d("TAG start - getConnectionObservable")
                    getConnectionObservable() }
                .concatMap {
                    Timber.d("TAG start - getDownloadFirmwareObservable")
                    getDownloadFirmwareObservable() }
                .concatMap {
                    Timber.d("TAG start - getAllowUserPairingObservable")
                    getAllowUserPairingObservable() }
                .concatMap {
                    Timber.d("TAG start - getRefreshBluetoothGattCacheObservable - 1")
                    getRefreshBluetoothGattCacheObservable() }
                .concatMap {
                    Timber.d("TAG start - getReconnectionObservable")
                    getReconnectionObservable() }
                .concatMap {
                    Timber.d("TAG start - getSendEnterDfuObservable")
                    getSendEnterDfuObservable() }
                .concatMap {
                    Timber.d("TAG start - getRefreshBluetoothGattCacheObservable - 2")
                    getRefreshBluetoothGattCacheObservable() }
                .concatMap {
                    Timber.d("TAG start - getScanDfuDeviceObservable")
                    getScanDfuDeviceObservable() }
                .concatMap {
                    Timber.d("TAG start - getRefreshBluetoothGattCacheObservable - 3")
                    getRefreshBluetoothGattCacheObservable() }
                .concatMap {
                    Timber.d("TAG start - getUploadFirmwareObservable")
                    getUploadFirmwareObservable() }
                .timeout(updateTimeout, TimeUnit.SECONDS, Observable.error(WssBleFirmwareUpdateException(WssBleFirmwareUpdateExceptionType.TIMEOUT)))
                .take(1L).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                    Timber.d("TAG  start - Success")
                    dispose()
                    // The success and error handlers run on the main thread because of observeOn.
                    _updateStateObservable.onNext(WssBleFirmwareUpdateState.SUCCESS)
                }, { it ->
                    Timber.e(it, "TAG start - Error -->:  ${it.getThrowableMessage()}")
                    dispose()
                    // The subject is swapped before onError, so a retry() triggered from an error
                    // handler publishes on the new subject.
                    val failed = _updateStateObservable
                    _updateStateObservable = PublishSubject.create()
                    failed.onError(it)
                })
    }

    private fun getSearchDeviceInInstallerPairingMode(): Observable<Boolean> {
        if (forceInitialConnection || !isPairingMode) {
            Timber.d("TAG  getSearchDeviceInInstallerPairingMode - forceConnection or device is in Installer Allowed only")
            return Observable.just(true)
        }

        // Reached after a failure in a later stage; the scan is skipped when the recorded state is
        // already beyond it.
        if (_currentState.sequence > WssBleFirmwareUpdateState.SEARCHING_DEVICE_INSTALLER_PAIRING_MODE.sequence) {
            Timber.d("TAG  getSearchDeviceInInstallerPairingMode - Already been through connection")
            return Observable.just(true)
        }

        _updateStateObservable.onNext(WssBleFirmwareUpdateState.SEARCHING_DEVICE_INSTALLER_PAIRING_MODE)
        Timber.d("TAG  getSearchDeviceInInstallerPairingMode")

        // In RxJava 2, Observable.create passes its disposable downstream before running the
        // lambda, so the doOnSubscribe handler runs before the emitter field is set and must
        // signal it later, not synchronously. Each attempt waits 5 s; retry(6) resubscribes,
        // re-running the handler, for up to 7 attempts (about 35 s).
        return Observable.create<Boolean> { _deviceScanObservableEmitter = it }.doOnSubscribe(ScanOnSubscribe(this, ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES).build(),
                ScanFilter.Builder().setDeviceAddress(deviceMacAddress).build()))
                .timeout(5L, TimeUnit.SECONDS, Observable.error(TimeoutException()))
                .doOnError { _scanDisposable?.dispose() }.retry(6L).take(1L)
                .onErrorResumeNext { error: Throwable ->
                    Timber.d("TAG getSearchDeviceInInstallerPairingMode --> Error: ${error.getThrowableMessage()}")
                     // Only the error of the last attempt reaches here; a timeout means the device
                     // never showed up in pairing mode.
                     if (error is TimeoutException)
                         Observable.error(WssBleFirmwareUpdateException(WssBleFirmwareUpdateExceptionType.UNABLE_TO_FIND_DEVICE_IN_PAIRING_MODE))
                     else
                         Observable.error(WssBleFirmwareUpdateException(WssBleFirmwareUpdateExceptionType.ERROR_SCANNING_FOR_DEVICE_IN_PAIRING_MODE, error))
                }
    }


    private fun getConnectionObservable(): Observable<Boolean> {
        // The manager is fetched again because forceDeviceDisconnection() may have dropped the one
        // taken in start().
        _currentConnectionManager = BluetoothConnectionManager.getInstance(rxBleClient, deviceMacAddress)

        if (_currentState.sequence > WssBleFirmwareUpdateState.CONNECTING.sequence) {
            Timber.d("TAG getConnectionObservable --> Already been through connection")
            return Observable.just(true)
        }

        if (_currentConnectionManager.device.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED) {
            _deviceName = _currentConnectionManager.device.name ?: "WSS"
            Timber.d("TAG getConnectionObservable --> Already conneted to $_deviceName")
            return Observable.just(true)
        }

        _updateStateObservable.onNext(WssBleFirmwareUpdateState.CONNECTING)
        Timber.d("TAG getConnectionObservable")

        // retry(2) permits three subscriptions, and the 20 s timeout sits after it, so it bounds
        // all attempts together.
        return Observable.create<Boolean> {
            this._connectionObservableEmitter = it
        Timber.d("TAG getConnectionObservable - Created Emitter")
        }.doOnSubscribe(ConnectOnSubscribe(this))
                .retry(2L)
                .timeout(20L, TimeUnit.SECONDS)
                .take(1L).doOnNext {
                    _deviceName = _currentConnectionManager.device.name ?: "WSS"
        }.onErrorResumeNext { error: Throwable ->
            Timber.d("TAG getReconnectionObservable ---> Error ${error.getThrowableMessage()}")
            Observable.error(WssBleFirmwareUpdateException(WssBleFirmwareUpdateExceptionType.ERROR_CONNECTING, error))
        }

    }

    private fun getDownloadFirmwareObservable(): Observable<Uri> {
        // A retry skips the download and the DOWNLOADING_FIRMWARE state when the file is already
        // cached.
        _downloadedFwUri?.let {
            Timber.d("TAG getDownloadFirmwareObservable ---> FW already downloaded")
            return Observable.just(it)
        }

        Timber.d("TAG getDownloadFirmwareObservable")
        _updateStateObservable.onNext(WssBleFirmwareUpdateState.DOWNLOADING_FIRMWARE)

        _downloadObservable = PublishSubject.create()
        // downloadFile blocks on the network call, so fromCallable runs it on whichever thread
        // subscribes the stage.
        return Observable.fromCallable { downloadFile(Uri.parse(firmwareUrl)) }
                .doOnNext {
                    _downloadedFwUri = it
                    Timber.d("TAG getDownloadFirmwareObservable--> Success file {$it}")
                }.onErrorResumeNext { error: Throwable ->
                    Timber.d("TAG getDownloadFirmwareObservable--> Error: ${error.getThrowableMessage()}")
                    Observable.error(WssBleFirmwareUpdateException(WssBleFirmwareUpdateExceptionType.ERROR_DOWNLOADING_FIRMWARE, error))
                }
    }

    private fun getAllowUserPairingObservable(): Observable<EmptyResModel> {
        if (_currentState.sequence > WssBleFirmwareUpdateState.PREPARING_FOR_RECONNECTION.sequence) {
            Timber.d("TAG getAllowUserPairingObservable--> Already sent user pairing")
            return Observable.just(EmptyResModel())
        }

        if (!isPairingMode) {
            Timber.d("TAG getAllowUserPairingObservable --> Not in Pairing mode")
            return Observable.just(EmptyResModel())
        }

        Timber.d("TAG getAllowUserPairingObservable ")

        _updateStateObservable.onNext(WssBleFirmwareUpdateState.PREPARING_FOR_RECONNECTION)
        // The two-way status command is sent first, and its reply is held 500 ms; up to six
        // attempts are made. After 3 s more, AllowUserPairingCommand is sent. The outer retry(3)
        // resubscribes from the top, so each retry repeats the status command as well.
        return Observable.just(true).concatMap {
            TwoWayStatusCommand(_currentConnectionManager).getSendCommandObservable(null)
                    .toObservable().take(1L).delay(500L, TimeUnit.MILLISECONDS)
        }.retry(5L).delay(3L, TimeUnit.SECONDS).take(1L).concatMap {
            Timber.d("TAG getAllowUserPairingObservable  -->TwoWayStatus Completed ")
            AllowUserPairingCommand(_currentConnectionManager).getSendCommandObservable(null)
                    .toObservable().take(1L).doOnNext(AllowUserPairingResultConsumer)
        }.retry(3L).onErrorResumeNext(AllowUserPairingErrorResume)
                .take(1L)
    }

    private fun getReconnectionObservable(): Observable<BluetoothConnectionManager> {
        if (_currentState.sequence > WssBleFirmwareUpdateState.RECONNECTING.sequence) {
            Timber.d("TAG getReconnectionObservable --> Already Reconnected")
            return Observable.just(_currentConnectionManager)
        }

        if (!isPairingMode) {
            Timber.d("TAG getReconnectionObservable --> Not in pairing mode")
            return Observable.just(_currentConnectionManager)
        }

        _updateStateObservable.onNext(WssBleFirmwareUpdateState.RECONNECTING)

        // The old link is closed and every cached manager dropped before a fresh manager for the
        // same address is taken, so the reconnection starts from a new connection.
        _currentConnectionManager.disconnect()

        val observable = Observable.create<BluetoothConnectionManager>{ _reconnectionObservableEmitter = it}

        forceDeviceDisconnection()
        _currentConnectionManager = BluetoothConnectionManager.getInstance(rxBleClient, deviceMacAddress)

        // The lambda of create runs only on subscription, so the emitter field is set then, not
        // here. Emissions are held 3 s plus 2 s before the next stage, and retry(2) allows three
        // attempts.
        return observable.delay(3L, TimeUnit.SECONDS).doOnSubscribe(ReconnectOnSubscribe(this))
                .delay(2L, TimeUnit.SECONDS ).retry(2L).take(1L)
                .onErrorResumeNext { error: Throwable ->
                    Timber.d("TAG getReconnectionObservable -->  Error during connection: ${error.getThrowableMessage()}")
                    Observable.error(WssBleFirmwareUpdateException(WssBleFirmwareUpdateExceptionType.ERROR_RECONNECTING, error))
                }
    }

    private fun getSendEnterDfuObservable(): Observable<EmptyResModel> {
        if (_currentState.sequence > WssBleFirmwareUpdateState.SENDING_DFU.sequence) {
            return Observable.just(EmptyResModel())
        }

        _updateStateObservable.onNext(WssBleFirmwareUpdateState.SENDING_DFU)
        // Resets progress, which the download filled, before the DFU transfer reports its own
        // percentages.
        _progressObservable.onNext(0.0)

        return Observable.just(true).concatMap {
            // The command is sent up to three times; EnterDfuResultConsumer sees only a successful
            // reply because it comes after the error mapping.
            EnterDfuModeCommand(_currentConnectionManager).getSendCommandObservable(null).toObservable()
        }.retry(2L).take(1L)
                .onErrorResumeNext { error: Throwable ->
                    Timber.d("TAG getSendEnterDfuObservable --> Error: ${error.getThrowableMessage()}")
                    Observable.error(WssBleFirmwareUpdateException(WssBleFirmwareUpdateExceptionType.ERROR_ENTERING_IN_DFU_MODE, error))
                }
                .doOnNext(EnterDfuResultConsumer)
    }

    /**
     * Has no state check, so it runs on every attempt: after entering DFU mode the device must be
     * found again.
     */
    private fun getScanDfuDeviceObservable(): Observable<Boolean> {
        Timber.d("TAG getScanDfuDeviceObservable --> ")
        _currentConnectionManager.disconnect()
        _updateStateObservable.onNext(WssBleFirmwareUpdateState.SCANNING_DEVICE_IN_DFU)
        val scanSettings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES).build()

        // apply runs when this method is called, not on subscription, so the disconnection and
        // scan disposal happen as soon as the previous stage emits.
        return Observable.create<Boolean> {_deviceScanObservableEmitter = it }.apply {
            forceDeviceDisconnection()
            _scanDisposable?.dispose()
        }.doOnSubscribe(ScanDfuOnSubscribe(this, scanSettings))
        .timeout(5L, TimeUnit.SECONDS, Observable.error(TimeoutException()))
        .doOnError { _scanDisposable?.dispose() }.retry(5L).take(1L)
        .delay(5L, TimeUnit.SECONDS)
                .onErrorResumeNext { error: Throwable ->
                    Timber.d("TAG getScanDfuDeviceObservable --> Error: ${error.getThrowableMessage()}")
                    if (error is TimeoutException)
                        Observable.error(WssBleFirmwareUpdateException(WssBleFirmwareUpdateExceptionType.UNABLE_TO_FIND_DFU_DEVICE))
                    else
                        Observable.error(WssBleFirmwareUpdateException(WssBleFirmwareUpdateExceptionType.ERROR_SCANNING_FOR_DFU_DEVICE, error))
                }
    }

    private fun getRefreshBluetoothGattCacheObservable(): Observable<Boolean> {
        Timber.d("TAG getRefreshBluetoothGattCacheObservable --> ")

        // Runs three times per attempt. A timeout or error turns into true through
        // onErrorReturnItem, so a failed refresh never stops the chain. Emissions are held 1 s,
        // then the GATT handle is closed so the next stage opens its own link.
        return Observable.create<Boolean> { _refreshBluetoothGattCacheObservableEmitter = it }.doOnSubscribe(RefreshGattOnSubscribe(this)).timeout(10L, TimeUnit.SECONDS).take(1L).delay(1L, TimeUnit.SECONDS)
                .onErrorReturnItem(true)
                .doOnNext {
                    Timber.d("TAG getScanDfuDeviceObservable --> Success")
                    _bluetoothGatt?.disconnect()
                    _bluetoothGatt = null
                }
    }

    private fun getUploadFirmwareObservable(): Observable<Boolean> {
        Timber.d("TAG getUploadFirmwareObservable --> ")

        // Runs at call time, so no app-side link to the device is open when the DFU service
        // connects.
        forceDeviceDisconnection()

        // Android 8.0 and later need a notification channel for the foreground notification of the
        // DFU service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            DfuServiceInitiator.createDfuNotificationChannel(context)

        _updateStateObservable.onNext(WssBleFirmwareUpdateState.INITIALIZING_DFU)

        // doOnSubscribe starts the transfer and the listener later signals the emitter; a
        // successful result is held 3 s before the chain completes.
        return Observable.create<Boolean> { _dfuObservableEmitter = it }.delay(3L, TimeUnit.SECONDS).doOnSubscribe {
            disposeDfuServiceController()

            val dfuInitiator = DfuServiceInitiator(ifChangedMac)
                    .setDeviceName(_deviceName)
                    .setForeground(true)
                    .setForceDfu(true)
                    .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)

            // The Uri is set by the download stage earlier in the same chain or cached from a
            // previous attempt.
            dfuInitiator.setZip(_downloadedFwUri!!).setKeepBond(false)

            _dfuServiceController = dfuInitiator.start(context.applicationContext, DfuService::class.java)
        }.retry(4L).take(1L)
                .onErrorResumeNext { error: Throwable ->
                    disposeDfuServiceController()
                    Observable.error(WssBleFirmwareUpdateException(WssBleFirmwareUpdateExceptionType.ERROR_UPLOADING_FIRMWARE, error))
                }
    }

    /**
     * Blocks until the whole body is saved and returns the cache file Uri, or throws
     * FileDownloadException with the HTTP code and error body, empty when absent.
     */
    @Throws(IOException::class)
    private fun downloadFile(downloadUri: Uri, tempFilename: String = "temp.tmp"): Uri {
        var getQuery = downloadUri.path!!

        val query = downloadUri.query
        if (!query.isNullOrBlank())
            getQuery += "?" + downloadUri.encodedQuery

        val baseUrl = "${downloadUri.scheme!!}://${downloadUri.authority}/"

        val response: Response<ResponseBody> = Retrofit.Builder().baseUrl(baseUrl).build().create(DownloadInterface::class.java).downloadFile(getQuery).execute()

        if (response.isSuccessful)
            return processDownloadBody(response.body()!!, tempFilename)
        else {
            val responseError = response.errorBody()?.string() ?: ""
            throw FileDownloadException(response.code(), responseError)
        }
    }

    /**
     * Returns an Internal Cache File Uri
     */
    private fun processDownloadBody(body: ResponseBody, tempFilename: String): Uri {
        // contentLength() is -1 when the length is unknown; progress is then not reported.
        val fileLength = body.contentLength()

        val bufferedInputStream = BufferedInputStream(body.byteStream(), 8192)
        val outputFile = File(context.cacheDir, tempFilename)

        // Every download reuses the same cache file name, so an earlier file is removed before
        // writing.
        if (outputFile.exists())
            outputFile.delete()

        val outputStream = outputFile.outputStream()

        try {
            var bytesRead = 0L
            val bytesBuffer = ByteArray(4096)
            var bytesReturned = bufferedInputStream.read(bytesBuffer)
            while (bytesReturned != -1) {
                bytesRead += bytesReturned
                // For an 8192-byte body read in two 4096-byte chunks, the reported values are 50.0
                // then 100.0.
                val downloadProgress = bytesRead * 100.0 / fileLength
                if (fileLength > 0)
                    _progressObservable.onNext(downloadProgress)

                outputStream.write(bytesBuffer, 0, bytesReturned)
                bytesReturned = bufferedInputStream.read(bytesBuffer)
            }

            outputStream.flush()
        } finally {
            // Both streams are closed even when a read or write throws; the next download removes
            // any partial file.
            outputStream.close()
            bufferedInputStream.close()
        }

        return Uri.fromFile(outputFile)
    }

    internal fun forceRefreshBluetoothGattCache(gatt: BluetoothGatt?) {
        // BluetoothGatt.refresh() is hidden, so it is invoked through reflection
        try {
            // A null gatt makes refreshBool null, so the cast throws and the catch reports false.
            // Either way the emitter gets one value and completes, ending the refresh stage before
            // its 10 s timeout.
            val refreshBool = gatt?.javaClass?.getMethod("refresh")?.invoke(gatt)
            _refreshBluetoothGattCacheObservableEmitter.onNext(refreshBool as Boolean)
            _refreshBluetoothGattCacheObservableEmitter.onComplete()
        } catch (t: Throwable) {
            _refreshBluetoothGattCacheObservableEmitter.onNext(false)
            _refreshBluetoothGattCacheObservableEmitter.onComplete()
        }
    }

    private fun addLog(method: String, text: String = "") {
        // Each entry is one timestamped line naming its source method; the DFU error callback is
        // the only caller shown.
        _log.append("${simpleDateFormatter.format(Date())} ($method) - $text\n")
    }

    /**
     * Opened from the DFU service notification through getNotificationTarget; it closes itself at
     * once.
     */
    class NotificationActivity : Activity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            Timber.d("TAG getUploadFirmwareObservable -->  Error: $savedInstanceState")
            finish()
        }
    }

    /**
     * The DFU library runs the transfer in this service subclass; the upload stage passes its
     * class to DfuServiceInitiator.start.
     */
    class DfuService : DfuBaseService() {
        override fun getNotificationTarget(): Class<out Activity> {
            return NotificationActivity::class.java
        }

        override fun isDebug(): Boolean {
            return false
        }
    }


    /**
     * Falls back from message to localizedMessage to the class's simple name, and gives "" for a
     * null receiver. For example, a TimeoutException without a message yields "TimeoutException".
     */
    internal fun Throwable?.getThrowableMessage(): String {
        return try {
            val message = this?.message
            if (message.isNullOrBlank()) {
                val localizedMessage = this?.localizedMessage
                if (localizedMessage.isNullOrBlank()) {
                    "${this?.javaClass?.simpleName ?: ""}"
                } else localizedMessage!!
            } else message
        } catch (exception: Throwable) {
            this?.javaClass?.simpleName ?: ""
        }
    }

    companion object {
        const val DFU_TARG = "DfuTarg"

    }

}
