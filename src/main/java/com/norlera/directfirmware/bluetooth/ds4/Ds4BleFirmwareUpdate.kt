/*
 * Runs a Bluetooth LE firmware update as one RxJava chain built in start(). The steps are an
 * optional scan for the device in pairing mode, connection, firmware download to the cache
 * directory, an ignition-off wait, NVFS record rewrites, a pairing handshake and reconnection, the
 * enter-DFU command, a scan for the device in DFU mode and a Nordic DFU upload, with GATT cache
 * refreshes in between. Each step publishes a state through a subject, and the last state seen by
 * a subscriber decides which steps a later retry() skips. Steps reach helper consumers and
 * listeners through emitter fields on this object, so each field must be stored by the running
 * step before anything signals it. Download and upload progress share one subject, and a text log
 * of every step survives dispose().
 */
package com.norlera.directfirmware.bluetooth.ds4

import android.app.Activity
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.net.Uri
import android.os.Bundle

import com.norlera.directfirmware.api.exceptions.FileDownloadException
import com.norlera.directfirmware.api.interfaces.DownloadInterface
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.commands.NvfsDumpCommand
import com.norlera.directfirmware.bluetooth.commands.NvfsWriteCommand
import com.norlera.directfirmware.bluetooth.commands.ds4.EnterDfuModeCommand
import com.norlera.directfirmware.bluetooth.commands.ds4.TwoWayStatusCommand
import com.norlera.directfirmware.bluetooth.exceptions.Ds4BleFirmwareUpdateException
import com.norlera.directfirmware.bluetooth.exceptions.Ds4BleFirmwareUpdateExceptionType
import com.norlera.directfirmware.bluetooth.exceptions.IgnitionOnException
import com.norlera.directfirmware.bluetooth.helpers.Bytes
import com.norlera.directfirmware.bluetooth.model.req.NvfsWriteReqModel
import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel
import com.norlera.directfirmware.bluetooth.model.res.NvfsDumpResModel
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
import java.io.FileOutputStream
import java.io.InputStream
import java.lang.reflect.Method
import java.math.BigInteger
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

import retrofit2.Retrofit

import timber.log.Timber

/**
 * Holds state across start() and retry(). dispose() clears neither the downloaded file URI nor the
 * last observed state, so a retry reuses the download and skips steps already passed. Connections,
 * scans and the DFU controller are torn down each time.
 */
class Ds4BleFirmwareUpdate(
    internal val context: Context,
    internal val rxBleClient: RxBleClient,
    internal val deviceMacAddress: String,
    // Indicates if the device is in pairing mode. If it is, the device
    // is searched for before connecting (unless the initial connection
    // is forced) and the user allowed pairing is sent before reconnecting
    internal var isPairingMode: Boolean,
    // Indicates if the update should force the initial connection
    var forceInitialConnection: Boolean,
    private val firmwareUrl: String,
    private val newFirmwareNumber: String
) {

    companion object {
        const val DFU_TARG = "DfuTarg"
    }

    /**
     * Bridges callbacks from the Nordic DFU service into this update. Percentages feed the shared
     * progress subject, and the upload step's emitter is completed on success or failed on error.
     * The other callbacks only append to the log. Nothing arrives until onResume() registers this
     * listener, which init does.
     */
    private val _dfuProgressListener = object : DfuProgressListenerAdapter() {
        override fun onProgressChanged(
            deviceAddress: String,
            percent: Int,
            speed: Float,
            avgSpeed: Float,
            currentPart: Int,
            partsTotal: Int
        ) {
            super.onProgressChanged(deviceAddress, percent, speed, avgSpeed, currentPart, partsTotal)
            // The DFU percent, 0 to 100, goes into the same subject the download used, after
            // getSendEnterDfuObservable reset it to 0.
            _progressObservable.onNext(percent.toDouble())
            Timber.d("_dfuProgressListener - onProgressChanged")
        }

        override fun onDeviceDisconnected(deviceAddress: String) {
            super.onDeviceDisconnected(deviceAddress)
            addLog("_dfuProgressListener", "Device Disconnected")
            Timber.d("_dfuProgressListener - onDeviceDisconnected")
        }

        override fun onDeviceConnecting(deviceAddress: String) {
            super.onDeviceConnecting(deviceAddress)
            addLog("_dfuProgressListener", "Device Connecting")
        }

        override fun onDeviceConnected(deviceAddress: String) {
            super.onDeviceConnected(deviceAddress)
            addLog("_dfuProgressListener", "Device Connected")
        }

        override fun onEnablingDfuMode(deviceAddress: String) {
            super.onEnablingDfuMode(deviceAddress)
            addLog("_dfuProgressListener", "Enabling Dfu Mode")
        }

        override fun onDfuCompleted(deviceAddress: String) {
            super.onDfuCompleted(deviceAddress)
            addLog("_dfuProgressListener", "Dfu Completed")
            // The controller is aborted and dropped before the emitter completes. The single true
            // value then lets the upload step finish, and through take(1) the whole chain in start
            // finishes too.
            disposeDfuServiceController()
            _dfuObservableEmitter.onNext(true)
            _dfuObservableEmitter.onComplete()
            Timber.d("_dfuProgressListener - onDfuCompleted")
        }

        override fun onFirmwareValidating(deviceAddress: String) {
            super.onFirmwareValidating(deviceAddress)
            addLog("_dfuProgressListener", "Validating Firmware")
        }

        override fun onDfuProcessStarted(deviceAddress: String) {
            super.onDfuProcessStarted(deviceAddress)
            // Moves the public state to uploading only once the service really starts, after
            // INITIALIZING_DFU was set when the upload step was built.
            _updateStateObservable.onNext(Ds4BleFirmwareUpdateState.UPLOADING_FIRMWARE)
            addLog("_dfuProgressListener", "DFU Process Started")
        }

        override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String?) {
            super.onError(deviceAddress, error, errorType, message)
            addLog("_dfuProgressListener", "Error - [Message-${message ?: "-EMPTY-"}] [Error:${error}] [ErrorType:${errorType}]")
            Timber.d("_dfuProgressListener - onError")

            // The failure reaches the upload step only 2 seconds later, on the main thread, after
            // the controller is aborted. The error lets retry(4) in getUploadFirmwareObservable
            // start the service again, or fails the update after the last attempt.
            Observable.timer(2000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe {
                disposeDfuServiceController()
                _dfuObservableEmitter.onError(DfuException(message ?: "", error))
            }
        }

        override fun onDfuAborted(deviceAddress: String) {
            super.onDfuAborted(deviceAddress)
            addLog("_dfuProgressListener", "Dfu Aborted")
        }
    }

    /**
     * Appended to by addLog and read by log(). Only start() and clearLog() clear it, so the text
     * of a finished or failed run stays readable after dispose().
     */
    @Volatile
    private var _log: StringBuilder = StringBuilder()
    /**
     * Updated only in the doOnNext of updateStateObservable, so it tracks states only while
     * something is subscribed to that observable. Every step compares its sequence against this
     * value to decide whether to skip itself.
     */
    @Volatile
    private var _currentState: Ds4BleFirmwareUpdateState = Ds4BleFirmwareUpdateState.INITIAL
    /**
     * Set once a connection is up, with DS4 as the fallback when the device reports no name, and
     * passed to the DFU initiator.
     */
    @Volatile
    private var _deviceName: String = ""
    // A failed attempt ends its subject, so a new one takes its place for retry().
    @Volatile
    private var _updateStateObservable = PublishSubject.create<Ds4BleFirmwareUpdateState>()
    /**
     * Never completed or failed, so progress subscribers stay attached across retries.
     */
    private val _progressObservable = PublishSubject.create<Double>()

    /**
     * defer picks up whichever subject is current at subscription time, so re-subscribing after a
     * failure attaches to the fresh subject made for the next attempt. Each emitted state is also
     * recorded in _currentState.
     */
    val updateStateObservable: Observable<Ds4BleFirmwareUpdateState> =
        Observable.defer { _updateStateObservable }.doOnNext {
            _currentState = it
        }

    val progressObservable: Observable<Double> =
        _progressObservable

    /**
     * Budget in seconds for the whole chain in start, read each time start() builds the chain; the
     * default 240 allows four minutes.
     */
    var updateTimeout: Long = 240

    init {
        // By default, the log field will save every activity
        // Previous log will be cleared when the start or clearLog
        // method is called
        // Method log will return the current log state
        // Method addLog is used to add lines to the log
        // The log can be retrieved even after the observables
        // have been disposed

        // Register the Dfu progress listener
        onResume()
    }

    fun log(): String {
        return _log.toString()
    }

    /**
     * While the listener is unregistered, DFU completion and errors never reach the upload step,
     * which can then end only through the overall timeout.
     */
    fun onPause() {
        DfuServiceListenerHelper.unregisterProgressListener(context, _dfuProgressListener)
    }

    /**
     * init already registers once, so this is needed only after an onPause().
     */
    fun onResume() {
        DfuServiceListenerHelper.registerProgressListener(context, _dfuProgressListener)
    }

    // Disposes all observables, should be called always
    fun dispose() {
        // Stops the DFU controller first, then the main chain, the scan and the connection, and
        // drops the NVFS dump, GATT handle and DFU device. _downloadedFwUri and _currentState are
        // kept, which is what lets retry() resume.
        disposeDfuServiceController()

        _disposable?.dispose()
        _disposable = null

        _scanDisposable?.dispose()
        _scanDisposable = null

        _connectionDisposable?.dispose()
        _connectionDisposable = null

        _nvfsDumpResult = null
        _bluetoothGatt?.disconnect()
        _bluetoothGatt = null

        _rxBleDeviceDfu = null
    }

    private fun disposeDfuServiceController() {
        Timber.d("disposeDfuServiceController")
        // Any exception from abort() is swallowed so the field is still cleared and teardown goes
        // on.
        try {
            _dfuServiceController?.abort()
        } catch (ex: Throwable) {
            // Do nothing
        }

        _dfuServiceController = null
    }

    /**
     * Drops the tracked connection, calls BluetoothConnectionManager.disposeAllInstances() and
     * disconnects the GATT handle. Steps call it before a reconnection, the DFU scan and the DFU
     * service take over the device.
     */
    internal fun forceDeviceDisconnection() {
        _connectionDisposable?.dispose()
        _connectionDisposable = null
        BluetoothConnectionManager.disposeAllInstances()

        _bluetoothGatt?.disconnect()
        _bluetoothGatt = null
    }

    // Clears up the current log state
    fun clearLog() {
        _log.clear()
    }

    // Should be called if the process needs to be re-done
    fun retry() {
        // Clearing this lets the pairing-mode scan run again when isPairingMode is set and the
        // state has not passed that scan.
        forceInitialConnection = false
        // Breaks any live link first, so the connection step sees a disconnected device unless the
        // state is already past connecting.
        forceDeviceDisconnection()
        start()
    }

    // Starts the Update process from the beginning
    fun start() {
        // Ends any previous run before the new chain is built. The log is cleared, but the cached
        // download and _currentState are kept.
        dispose()
        _log.clear()

        // The manager must exist before the chain runs, because getters that skip their step still
        // return or use _currentConnectionManager.
        _currentConnectionManager =
            BluetoothConnectionManager.getInstance(
                rxBleClient,
                deviceMacAddress
            )

        addLog("start")

        // The initial state is only emitted when the process has not advanced yet
        if (_currentState == Ds4BleFirmwareUpdateState.INITIAL) _updateStateObservable.onNext(
            Ds4BleFirmwareUpdateState.INITIAL
        )

        // We will serially chain the getters of each of the
        // update steps, so we make sure to get all the previous
        // data to the next step
        _disposable?.dispose()
        // Each getter is called only when the previous step emits, inside concatMap, so its skip
        // checks read the state reached so far; the values passed between steps are ignored. Only
        // the final item reaches the timeout, so the whole run must finish within updateTimeout
        // seconds or fail with TIMEOUT.
        _disposable = Observable
            .just(true)
            .concatMap {
                Timber.d("start - getSearchDeviceInInstallerPairingMode")
                getSearchDeviceInInstallerPairingMode()
            }
            .concatMap {
                Timber.d("start - getConnectionObservable")
                getConnectionObservable()
            }
            .concatMap {
                Timber.d("start - getDownloadFirmwareObservable")
                getDownloadFirmwareObservable()
            }
            .concatMap {
                Timber.d("start - getIgnitionOffObservable")
                getIgnitionOffObservable()
            }
            .concatMap {
                Timber.d("start - getUpdateNvfsObservable")
                getUpdateNvfsObservable()
            }
            .concatMap {
                Timber.d("start - getAllowUserPairingObservable")
                getAllowUserPairingObservable()
            }
            .concatMap {
                Timber.d("start - getRefreshBluetoothGattCacheObservable - 1")
                getRefreshBluetoothGattCacheObservable()
            }
            .concatMap {
                Timber.d("start - getReconnectionObservable")
                getReconnectionObservable()
            }
            .concatMap {
                Timber.d("start - getSendEnterDfuObservable")
                getSendEnterDfuObservable()
            }
            .concatMap {
                Timber.d("start - getRefreshBluetoothGattCacheObservable - 2")
                getRefreshBluetoothGattCacheObservable()
            }
            .concatMap {
                Timber.d("start - getScanDfuDeviceObservable")
                getScanDfuDeviceObservable()
            }
            .concatMap {
                Timber.d("start - getRefreshBluetoothGattCacheObservable - 3")
                getRefreshBluetoothGattCacheObservable()
            }
            .concatMap {
                Timber.d("start - getUploadFirmwareObservable")
                getUploadFirmwareObservable()
            }
            .timeout(
                updateTimeout,
                TimeUnit.SECONDS,
                Observable.error(Ds4BleFirmwareUpdateException(Ds4BleFirmwareUpdateExceptionType.TIMEOUT))
            )
            .take(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                addLog("start", "Success")
                Timber.d("start - Success")
                // Teardown happens before SUCCESS is emitted, so a subscriber reacting to SUCCESS
                // finds connections and the DFU controller already released.
                dispose()
                _updateStateObservable.onNext(Ds4BleFirmwareUpdateState.SUCCESS)
            }, {
                addLog("start", "Error: ${getThrowableMessage(it)}")
                Timber.e(it, "start - Error")
                dispose()
                // The subject is swapped before onError is delivered, so a subscriber that calls
                // retry() from its error handler already publishes into the new subject.
                val failed = _updateStateObservable
                _updateStateObservable = PublishSubject.create()
                failed.onError(it)
            })
    }

    // Scans for the device advertising in installer pairing mode.
    // If it is not found, an exception is thrown.
    private fun getSearchDeviceInInstallerPairingMode(): Observable<Boolean> {
        // A retry() clears forceInitialConnection, so this shortcut then depends on isPairingMode
        // alone.
        if (forceInitialConnection || !isPairingMode) {
            addLog("getSearchDeviceInInstallerPairingMode - forceConnection or device is in Installer Allowed only")
            return Observable.just(true)
        }

        // A retry that got past this scan earlier does not scan again.
        if (_currentState.sequence > Ds4BleFirmwareUpdateState.SEARCHING_DEVICE_INSTALLER_PAIRING_MODE.sequence) {
            addLog("getSearchDeviceInInstallerPairingMode", "Already been through connection")
            return Observable.just(true)
        }

        _updateStateObservable.onNext(Ds4BleFirmwareUpdateState.SEARCHING_DEVICE_INSTALLER_PAIRING_MODE)
        // On each subscription RxJava runs the doOnSubscribe consumer before the create lambda
        // stores the new emitter in _deviceScanObservableEmitter. Whatever the consumer starts
        // must therefore signal that field later, not synchronously. Counting the first try, the
        // retries give seven attempts, about 35 seconds in all.
        addLog("getSearchDeviceInInstallerPairingMode")

        // The normal process will now scan for the device in pairing mode
        return Observable
            .create<Boolean> { _deviceScanObservableEmitter = it }
            .doOnSubscribe(PairingScanSubscribeConsumer(this,
                ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                    .build(),
                ScanFilter.Builder()
                    .setDeviceAddress(deviceMacAddress)
                    .build())
            )
            .timeout( 5, TimeUnit.SECONDS, Observable.error(TimeoutException()))
            .doOnError { _scanDisposable?.dispose() }
            // Each scan attempt times out after 5 seconds and is retried up to 6 times
            .retry(6)
            .take(1)
            .onErrorResumeNext { it: Throwable ->
                addLog("getSearchDeviceInInstallerPairingMode", "Error: ${getThrowableMessage(it)}")
                // Running out of attempts without a sighting ends as
                // UNABLE_TO_FIND_DEVICE_IN_PAIRING_MODE with no cause. Any other error, also
                // retried, ends as ERROR_SCANNING_FOR_DEVICE_IN_PAIRING_MODE and keeps its cause.
                if (it is TimeoutException) {
                    Observable.error(
                        Ds4BleFirmwareUpdateException(
                            Ds4BleFirmwareUpdateExceptionType.UNABLE_TO_FIND_DEVICE_IN_PAIRING_MODE
                        )
                    )
                } else {
                    Observable.error(
                        Ds4BleFirmwareUpdateException(
                            Ds4BleFirmwareUpdateExceptionType.ERROR_SCANNING_FOR_DEVICE_IN_PAIRING_MODE,
                            it
                        )
                    )
                }
            }
    }

    // Creates the Observable that will set the values to connect
    // to the device.
    private fun getConnectionObservable(): Observable<Boolean> {
        // Gets a fresh connection manager instance for the device
        _currentConnectionManager = BluetoothConnectionManager.getInstance(rxBleClient, deviceMacAddress)

        // Even when skipped, the manager above was replaced, so later steps use the fresh
        // instance.
        if (_currentState.sequence > Ds4BleFirmwareUpdateState.CONNECTING.sequence) {
            addLog("getConnectionObservable", "Already been through connection")
            return Observable.just(true)
        }

        // A link that is already up is reused without opening another one.
        if (_currentConnectionManager.device.connectionState ==
            RxBleConnection.RxBleConnectionState.CONNECTED
        ) {
            _deviceName = _currentConnectionManager.device.name ?: "DS4"
            addLog("getConnectionObservable", "Already conneted to $_deviceName")
            return Observable.just(true)
        }

        _updateStateObservable.onNext(Ds4BleFirmwareUpdateState.CONNECTING)
        addLog("getConnectionObservable")

        // The create lambda stores its emitter in _connectionObservableEmitter for code outside
        // this method to signal. retry(2) allows three subscriptions, and the 20-second timeout
        // after it spans all of them. A timeout or any other error becomes ERROR_CONNECTING with
        // the cause attached.
        return Observable
            .create<Boolean> {
                _connectionObservableEmitter = it
                Timber.d("getConnectionObservable - Created Emitter")
            }
            .doOnSubscribe(ConnectionSubscribeConsumer(this))
            .retry(2)
            .timeout(20, TimeUnit.SECONDS)
            .take(1)
            .doOnNext {
                _deviceName = _currentConnectionManager.device.name ?: "DS4"
            }
            .onErrorResumeNext { it: Throwable ->
                addLog("getReconnectionObservable", "Error: ${getThrowableMessage(it)}")
                Observable.error(
                    Ds4BleFirmwareUpdateException(
                        Ds4BleFirmwareUpdateExceptionType.ERROR_CONNECTING,
                        it
                    )
                )
            }
    }

    /**
     * Waits up to 45 seconds for a signal on _ignitionOffObservableEmitter, which the create
     * lambda below stores. No signal in that time is treated as the ignition still on and fails
     * with IGNITION_ON. Other errors become ERROR_VALIDATING_IGNITION.
     */
    private fun getIgnitionOffObservable(): Observable<Boolean> {
        addLog("getIgnitionOffObservable")

        // The wait only guards the NVFS step, so once the state is past UPDATING_NVFS it is
        // skipped.
        if (_currentState.sequence > Ds4BleFirmwareUpdateState.UPDATING_NVFS.sequence) {
            addLog("getIgnitionOffObservable", "No need to wait for ignition, dump will not be performed")
            return Observable.just(true)
        }

        _updateStateObservable.onNext(Ds4BleFirmwareUpdateState.WAITING_IGNITION_OFF)
        return Observable
            .create<Boolean> { _ignitionOffObservableEmitter = it }
            .doOnSubscribe(IgnitionSubscribeConsumer(this))
            .timeout(45, TimeUnit.SECONDS, Observable.error(IgnitionOnException()))
            .take(1)
            .onErrorResumeNext { it: Throwable ->

                if (it is IgnitionOnException) {
                    addLog("getIgnitionOffObservable", "Ignition is ON")
                    Observable.error(
                        Ds4BleFirmwareUpdateException(
                            Ds4BleFirmwareUpdateExceptionType.IGNITION_ON,
                            it
                        )
                    )
                } else {
                    addLog("getSearchDeviceInInstallerPairingMode", "Error: ${getThrowableMessage(it)}")
                    Observable.error(
                        Ds4BleFirmwareUpdateException(
                            Ds4BleFirmwareUpdateExceptionType.ERROR_VALIDATING_IGNITION,
                            it
                        )
                    )
                }
            }
            .doOnNext {
                // Whether the wait succeeds or fails, _ignitionDisposable is released, so nothing
                // keeps watching after the step ends.
                _ignitionDisposable?.dispose()
                _ignitionDisposable = null
            }
            .doOnError {
                _ignitionDisposable?.dispose()
                _ignitionDisposable = null
            }
    }

    // Creates the obsevable that will handle the downloading of the firmware
    private fun getDownloadFirmwareObservable(): Observable<Uri> {
        // dispose() does not reset this, so after the first success every retry reuses the file in
        // the cache directory.
        if (_downloadedFwUri != null) {
            addLog("getDownloadFirmwareObservable", "FW already downloaded")
            return Observable.just(_downloadedFwUri!!)
        }

        addLog("getDownloadFirmwareObservable")

        _updateStateObservable.onNext(Ds4BleFirmwareUpdateState.DOWNLOADING_FIRMWARE)

        _downloadObservable = PublishSubject.create()
        // The download itself runs inside fromCallable at subscription time. Any exception,
        // including an HTTP error from downloadFile, becomes ERROR_DOWNLOADING_FIRMWARE.
        val fwUrl = Uri.parse(firmwareUrl)

        return Observable
            .fromCallable { downloadFile(fwUrl) }
            .doOnNext {
                _downloadedFwUri = it
                addLog("getDownloadFirmwareObservable", "Success")
            }
            .onErrorResumeNext { it: Throwable ->
                addLog("getDownloadFirmwareObservable", "Error: ${getThrowableMessage(it)}")
                Observable.error(
                    Ds4BleFirmwareUpdateException(
                        Ds4BleFirmwareUpdateExceptionType.ERROR_DOWNLOADING_FIRMWARE,
                        it
                    )
                )
            }
    }

    /**
     * Dumps the NVFS records, rewrites BLE_INFO with the new firmware number and SS_STATUS with a
     * cleared first byte, then waits 6 seconds. Each retry(1) resubscribes from Observable.just,
     * so any failed write repeats the dump too. The 20-second timeout comes after the delay, so
     * the whole step, wait included, must end within 20 seconds. Errors go to
     * NvfsUpdateErrorHandler.
     */
    private fun getUpdateNvfsObservable(): Observable<EmptyResModel> {
        // Past UPDATING_NVFS the records were already written by an earlier attempt.
        if (_currentState.sequence > Ds4BleFirmwareUpdateState.UPDATING_NVFS.sequence) {
            addLog("getUpdateNvfsObservable", "Already Updated NVFS")
            return Observable.just(EmptyResModel())
        }

        addLog("getUpdateNvfsObservable")

        _updateStateObservable.onNext(Ds4BleFirmwareUpdateState.UPDATING_NVFS)

        return Observable
            .just(true)
            .concatMap {
                NvfsDumpCommand(
                    _currentConnectionManager,
                    true
                )
                    .getSendCommandObservable(null)
                    .toObservable()
            }
            .retry(1)
            .concatMap { dump ->
                _nvfsDumpResult = dump
                // Record names are matched ignoring case; a missing record or value counts as size
                // 0 below.
                val bleResult = dump.data.firstOrNull { it.name.equals("BLE_INFO", true) }

                // Elvis binds tighter than the comparison, so this reads (size or 0) > 7. At least
                // 8 bytes are needed for indices 6 and 7.
                if (bleResult?.value?.size ?: 0 > 7) {
                    addLog("getUpdateNvfsObservable", "Dump Completed, BLE_INFO Exists")

                    val value = bleResult!!.value!!

                    // toInt() throws on a non-numeric firmware number, which fails this attempt
                    // like any other error. toByteArray gives the shortest big-endian
                    // two's-complement form, so among non-negative numbers only 128 to 32767 give
                    // two bytes. For example, 300 gives 0x01 0x2C and is written. 100 (one byte)
                    // and 40000 (0x00 0x9C 0x40) leave the dumped bytes unchanged.
                    val version = BigInteger.valueOf(newFirmwareNumber.toInt().toLong())
                    val versionBytes = version.toByteArray()

                    // The firmware version is stored in bytes 6 and 7 of BLE_INFO
                    if (versionBytes.size == 2) {
                        value[6] = versionBytes[0]
                        value[7] = versionBytes[1]
                    }

                    // The map with NvfsDumpMapper(dump) must yield a dump model, so both branches
                    // hand the next step the same type for its SS_STATUS lookup.
                    NvfsWriteCommand(
                        _currentConnectionManager,
                        true
                    )
                        .getSendCommandObservable(NvfsWriteReqModel("BLE_INFO", value))
                        .toObservable()
                        .map(NvfsDumpMapper(dump))
                } else {
                    addLog("getUpdateNvfsObservable", "Dump Completed, BLE_INFO does not exists")
                    Observable.just(dump)
                }
            }
            .retry(1)
            .take(1)
            .concatMap { dump ->
                val ssStatus = dump.data.firstOrNull { it.name.equals("SS_STATUS", true) }

                // Runs only when SS_STATUS exists with at least one byte.
                if (ssStatus?.value?.isNotEmpty() ?: false) {
                    addLog("getUpdateNvfsObservable", "Dump Completed, SS read complete (${Bytes.printableBytes(ssStatus!!.value!!)})")

                    // SS_STATUS is written back as exactly 8 bytes with the first byte cleared
                    val newSS = ArrayList<Byte>()
                    newSS.addAll(ssStatus.value!!.toTypedArray())

                    // Padding with zeros and trimming from the end gives exactly 8 bytes. A 3-byte
                    // value 05 01 02 becomes 00 01 02 00 00 00 00 00, and a 10-byte value loses
                    // its last two bytes before byte 0 is zeroed.
                    while (newSS.size < 8) newSS.add(0)
                    while (newSS.size > 8) newSS.removeAt(newSS.size - 1)

                    newSS[0] = 0

                    NvfsWriteCommand(
                        _currentConnectionManager,
                        true
                    )
                        .getSendCommandObservable(NvfsWriteReqModel("SS_STATUS", newSS.toByteArray()))
                        .toObservable()
                } else {
                    addLog("getUpdateNvfsObservable", "Dump Completed, SS is not present")
                    Observable.just(EmptyResModel())
                }
            }
            .retry(1)
            .take(1)
            .delay(6, TimeUnit.SECONDS)
            .timeout(20, TimeUnit.SECONDS)
            .onErrorResumeNext(NvfsUpdateErrorHandler)
            .doOnNext {
                addLog("getUpdateNvfsObservable", "NVFS update completed")
            }
    }

    /**
     * Reads the two-way status (up to six attempts, each result held 500 ms), waits 3 seconds,
     * then passes the response to AllowUserPairingMapper(this). retry(3) rebuilds from
     * Observable.just, so a failed mapper step reads the status again. A final error becomes
     * ERROR_PREPARING_FOR_RECONNECTION.
     */
    private fun getAllowUserPairingObservable(): Observable<EmptyResModel> {
        if (_currentState.sequence > Ds4BleFirmwareUpdateState.PREPARING_FOR_RECONNECTION.sequence) {
            addLog("getAllowUserPairingObservable", "Already sent user pairing")
            return Observable.just(EmptyResModel())
        }

        // getReconnectionObservable also skips outside pairing mode, so this handshake runs only
        // when a reconnection follows.
        if (!isPairingMode) {
            addLog("getAllowUserPairingObservable", "Not in Pairing mode")
            return Observable.just(EmptyResModel())
        }

        addLog("getAllowUserPairingObservable")

        _updateStateObservable.onNext(Ds4BleFirmwareUpdateState.PREPARING_FOR_RECONNECTION)
        return Observable
            .just(true)
            .concatMap {
                TwoWayStatusCommand(
                    _currentConnectionManager
                )
                    .getSendCommandObservable(null)
                    .toObservable()
                    .take(1)
                    .delay(500, TimeUnit.MILLISECONDS)
            }
            .retry(5)
            .delay(3, TimeUnit.SECONDS)
            .take(1)
            .concatMap(AllowUserPairingMapper(this))
            .retry(3)

            .onErrorResumeNext { it: Throwable ->
                addLog("getAllowUserPairingObservable", "Failed to send AllowUser Pairing")
                Observable.error(
                    Ds4BleFirmwareUpdateException(
                        Ds4BleFirmwareUpdateExceptionType.ERROR_PREPARING_FOR_RECONNECTION,
                        it
                    )
                )
            }
            .take(1)
    }

    /**
     * Emits the manager for the reconnected device; outside pairing mode, or on a retry past
     * RECONNECTING, the current manager passes through unchanged. The two delays hold the emitted
     * manager back 5 seconds in all. retry(2) allows three subscriptions, limited in time only by
     * updateTimeout.
     */
    private fun getReconnectionObservable(): Observable<BluetoothConnectionManager> {
        if (_currentState.sequence > Ds4BleFirmwareUpdateState.RECONNECTING.sequence) {
            addLog("getReconnectionObservable", "Already Reconnected")
            return Observable.just(_currentConnectionManager)
        }

        if (!isPairingMode) {
            addLog("getReconnectionObservable", "Not in pairing mode")
            return Observable.just(_currentConnectionManager)
        }

        addLog("getReconnectionObservable")

        _updateStateObservable.onNext(Ds4BleFirmwareUpdateState.RECONNECTING)

        // The old link closes at once. The also block runs while the chain is built, not on
        // subscription, so the forced disconnect and new manager are in place before
        // ReconnectionSubscribeConsumer runs.
        _currentConnectionManager.disconnect()
        return Observable
            .create<BluetoothConnectionManager> { _reconnectionObservableEmitter = it }
            .also {
                forceDeviceDisconnection()
                _currentConnectionManager =
                    BluetoothConnectionManager.getInstance(rxBleClient, deviceMacAddress)
            }
            .delay(3, TimeUnit.SECONDS)
            .doOnSubscribe(ReconnectionSubscribeConsumer(this))
            .delay(2, TimeUnit.SECONDS)
            .retry(2)
            .take(1)
            .onErrorResumeNext { it: Throwable ->
                addLog("getReconnectionObservable", "Error: ${getThrowableMessage(it)}")
                Observable.error(
                    Ds4BleFirmwareUpdateException(
                        Ds4BleFirmwareUpdateExceptionType.ERROR_RECONNECTING,
                        it
                    )
                )
            }
    }

    /**
     * Sends the enter-DFU command, with up to three attempts. A final error becomes
     * ERROR_ENTERING_IN_DFU_MODE.
     */
    private fun getSendEnterDfuObservable(): Observable<EmptyResModel> {
        if (_currentState.sequence > Ds4BleFirmwareUpdateState.SENDING_DFU.sequence) {
            addLog("getSendEnterDfuObservable", "Already sent Enter Dfu")
            return Observable.just(EmptyResModel())
        }

        addLog("getSendEnterDfuObservable")

        _updateStateObservable.onNext(Ds4BleFirmwareUpdateState.SENDING_DFU)
        // We will initialize the progress to 0
        _progressObservable.onNext(0.0)
        return Observable
            .just(true)
            .concatMap {
                EnterDfuModeCommand(
                    _currentConnectionManager
                )
                    .getSendCommandObservable(null)
                    .toObservable()
            }
            .retry(2)
            .take(1)
            .onErrorResumeNext { it: Throwable ->
                addLog("getSendEnterDfuObservable", "Error: ${getThrowableMessage(it)}")
                Observable.error(
                    Ds4BleFirmwareUpdateException(
                        Ds4BleFirmwareUpdateExceptionType.ERROR_ENTERING_IN_DFU_MODE,
                        it
                    )
                )
            }
            .doOnNext {
                addLog("getSendEnterDfuObservable", "Success")
            }
    }

    /**
     * This step has no skip check and runs on every attempt that gets this far; unlike the pairing
     * scan, no ScanFilter is passed. The also block runs while the chain is built, closing links
     * and any old scan first. Each attempt has 5 seconds, and retry(5) allows six attempts, about
     * 30 seconds. A found device is then held 5 more seconds.
     */
    private fun getScanDfuDeviceObservable(): Observable<Boolean> {
        addLog("getScanDfuDeviceObservable")

        _currentConnectionManager.disconnect()
        _updateStateObservable.onNext(Ds4BleFirmwareUpdateState.SCANNING_DEVICE_IN_DFU)
        return Observable
            .create<Boolean> { _deviceScanObservableEmitter = it }
            .doOnSubscribe(DfuScanSubscribeConsumer(this,
                ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                    .build())
            )
            .also {
                forceDeviceDisconnection()
                _scanDisposable?.dispose()
            }
            .timeout(5, TimeUnit.SECONDS, Observable.error(TimeoutException()))
            .doOnError { _scanDisposable?.dispose() }
            .retry(5)
            .take(1)
            .delay(5, TimeUnit.SECONDS)
            .onErrorResumeNext { it: Throwable ->
                addLog("getScanDfuDeviceObservable", "Error: ${getThrowableMessage(it)}")

                // Running out of attempts gives UNABLE_TO_FIND_DFU_DEVICE with no cause; other
                // errors keep theirs as ERROR_SCANNING_FOR_DFU_DEVICE.
                if (it is TimeoutException) {
                    Observable.error(
                        Ds4BleFirmwareUpdateException(
                            Ds4BleFirmwareUpdateExceptionType.UNABLE_TO_FIND_DFU_DEVICE
                        )
                    )
                } else {
                    Observable.error(
                        Ds4BleFirmwareUpdateException(
                            Ds4BleFirmwareUpdateExceptionType.ERROR_SCANNING_FOR_DFU_DEVICE,
                            it
                        )
                    )
                }
            }
    }

    /**
     * Stored per subscription by getRefreshBluetoothGattCacheObservable and signalled by
     * forceRefreshBluetoothGattCache.
     */
    @Volatile
    private lateinit var _refreshBluetoothGattCacheObservableEmitter: ObservableEmitter<Boolean>

    /**
     * Used three times in start: after the pairing handshake, after entering DFU and after the DFU
     * scan. The result is awaited up to 10 seconds, and a timeout or any error is replaced by
     * true, so a refresh never stops the update. After a 1-second delay the GATT handle is
     * disconnected and cleared either way.
     */
    private fun getRefreshBluetoothGattCacheObservable(): Observable<Boolean> {
        addLog("getRefreshBluetoothGattCacheObservable")
        return Observable
            .create<Boolean> { _refreshBluetoothGattCacheObservableEmitter = it }
            .doOnSubscribe(RefreshSubscribeConsumer(this))
            .timeout(10, TimeUnit.SECONDS)
            .take(1)
            .delay(1, TimeUnit.SECONDS)
            .onErrorReturnItem(true)
            .doOnNext {
                addLog("getScanDfuDeviceObservable", "Success")
                _bluetoothGatt?.disconnect()
                _bluetoothGatt = null
            }
    }

    /**
     * Hands the device to the Nordic DFU service after forcing existing links closed. On Android O
     * and later the library's notification channel is created, because the service is started in
     * the foreground.
     */
    private fun getUploadFirmwareObservable(): Observable<Boolean> {
        addLog("getUploadFirmwareObservable")

        forceDeviceDisconnection()

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            DfuServiceInitiator.createDfuNotificationChannel(context)
        }

        _updateStateObservable.onNext(Ds4BleFirmwareUpdateState.INITIALIZING_DFU)

        // The emitter stored here is completed or failed by _dfuProgressListener, and a completion
        // is passed on 5 seconds later. Each subscription aborts any previous controller and
        // starts the service again, so retry(4) allows five starts. _downloadedFwUri is set by
        // then because the download step runs earlier in every chain.
        return Observable
            .create<Boolean> { _dfuObservableEmitter = it }
            .delay(5, TimeUnit.SECONDS)
            .doOnSubscribe {
                addLog("getUploadFirmwareObservable", "Trying to start the service")
                Timber.d("getDfuObservable - doOnSubscribe - MacAddress $deviceMacAddress")

                disposeDfuServiceController()

                _dfuServiceController = DfuServiceInitiator(deviceMacAddress)
                    .setDeviceName(_deviceName)
                    .setForeground(true)
                    .setForceDfu(true)
                    .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(
                        true
                    )
                    .setZip(_downloadedFwUri!!)
                    .setKeepBond(false)
                    .start(context.applicationContext, DfuService::class.java)
            }
            .retry(4)
            .take(1)
            .onErrorResumeNext { it: Throwable ->
                disposeDfuServiceController()
                // The controller is dropped before the error is wrapped as
                // ERROR_UPLOADING_FIRMWARE, so a failed run keeps no controller.
                addLog("getUploadFirmwareObservable", "Error: ${getThrowableMessage(it)}")
                Observable.error(
                    Ds4BleFirmwareUpdateException(
                        Ds4BleFirmwareUpdateExceptionType.ERROR_UPLOADING_FIRMWARE,
                        it
                    )
                )
            }
    }

    // Methods to support the Process Flow

    internal lateinit var _currentConnectionManager: BluetoothConnectionManager

    /**
     * Subscription to the whole chain from start; disposing it stops every step.
     */
    @Volatile
    private var _disposable: Disposable? = null

    /**
     * Released when the ignition wait ends, whether by success or error.
     */
    @Volatile
    internal var _ignitionDisposable: Disposable? = null

    /**
     * Last NVFS dump from the update step; cleared by dispose().
     */
    @Volatile
    private var _nvfsDumpResult: NvfsDumpResModel? = null

    @Volatile
    private var _downloadedFwUri: Uri? = null
    private lateinit var _downloadObservable: PublishSubject<Uri>

    /**
     * Replaced on every upload subscription; _dfuProgressListener signals whichever emitter is
     * current.
     */
    @Volatile
    private lateinit var _dfuObservableEmitter: ObservableEmitter<Boolean>

    /**
     * The scan steps dispose this on each timeout before retrying.
     */
    @Volatile
    internal var _scanDisposable: Disposable? = null

    @Volatile
    internal lateinit var _ignitionOffObservableEmitter: ObservableEmitter<Boolean>

    @Volatile
    internal var _connectionDisposable: Disposable? = null

    @Volatile
    internal var _rxBleDeviceDfu: RxBleDevice? = null

    /**
     * Disconnected and cleared after each cache refresh, by forceDeviceDisconnection and by
     * dispose().
     */
    @Volatile
    internal var _bluetoothGatt: BluetoothGatt? = null

    /**
     * Shared by both scans: the pairing-mode scan and the DFU scan each store their current
     * emitter here.
     */
    @Volatile
    internal lateinit var _deviceScanObservableEmitter: ObservableEmitter<Boolean>

    @Volatile
    internal lateinit var _connectionObservableEmitter: ObservableEmitter<Boolean>

    @Volatile
    internal lateinit var _reconnectionObservableEmitter: ObservableEmitter<BluetoothConnectionManager>

    /**
     * Set when the upload step starts the service; disposeDfuServiceController aborts and clears
     * it.
     */
    @Volatile
    private var _dfuServiceController: DfuServiceController? = null

    val simpleDateFormatter: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    // Calls the hidden BluetoothGatt.refresh method to clear the services cache
    internal fun forceRefreshBluetoothGattCache(gatt: BluetoothGatt) {
        // Call only while a refresh step is subscribed, since this signals the emitter that step
        // stored. refresh is looked up on the runtime class and its Boolean result is sent. If the
        // lookup or the call throws, false is sent instead, so the step always gets a value.
        try {
            val localMethod: Method = gatt.javaClass.getMethod("refresh")
            val refreshSuccess = (localMethod.invoke(gatt) as Boolean)

            _refreshBluetoothGattCacheObservableEmitter.onNext(refreshSuccess)
            _refreshBluetoothGattCacheObservableEmitter.onComplete()

        } catch (ex: Throwable) {
            _refreshBluetoothGattCacheObservableEmitter.onNext(false)
            _refreshBluetoothGattCacheObservableEmitter.onComplete()
        }
    }

    /**
     * Each line is the formatted current time, the method in parentheses, a dash and the text.
     * text defaults to empty, so a bare call logs only the method.
     */
    internal fun addLog(method: String, text: String = "") {
        _log.append(
            "${simpleDateFormatter.format(Date())} ($method) - $text\n"
        )
    }

    /**
     * Falls back from message to localizedMessage to the simple class name, treating blank as
     * missing. For example, a NullPointerException without a message logs as NullPointerException.
     */
    internal fun getThrowableMessage(t: Throwable): String {
        return try {
            var message = t.message

            if (message.isNullOrBlank()) message = t.localizedMessage
            if (message.isNullOrBlank()) message = t.javaClass.simpleName

            message ?: ""
        } catch (ex: Throwable) {
            t.javaClass.simpleName
        }
    }

    /**
     * [Service] that implements the Nordic Dfu handler to enable the Dfu
     * of the new firmware
     */
    class DfuService : DfuBaseService() {
        /**
         * Debug output from the DFU library is turned off.
         */
        override fun isDebug(): Boolean {
            return false
        }

        /**
         * Notifications point at NotificationActivity, which closes itself at once.
         */
        override fun getNotificationTarget(): Class<out Activity> {
            return NotificationActivity::class.java
        }
    }

    /**
     * Used by [DfuService] to consider this activity as the notification handler
     */
    class NotificationActivity : Activity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Finishing in onCreate means opening the DFU notification shows no screen of its own.
            finish()
        }
    }
    // endregion

    // region Download Helpers
    /** This method will download the file from the indicated URI to the
     * application cache directory, it will return the actual path to
     * the file for it to be used by the dfu service controller.
     * Its exceptions will be handled by the managing RxJava methods to
     * properly inform to the subscribers.
     */
    private fun downloadFile(downloadUri: Uri, tempFilename: String = "temp.tmp"): Uri {
        // Splits the URI for Retrofit. The base is the scheme, "://", the authority and a trailing
        // slash, and the request path is the URI path plus "?" and the still-encoded query when a
        // query is present. path!! and scheme!! throw for a URI without them, which the download
        // step reports as ERROR_DOWNLOADING_FIRMWARE.
        var path =  downloadUri.path!!
        var query = downloadUri.query

        if (!query.isNullOrBlank()) {
            path += "?${downloadUri.encodedQuery}"
        }

        var baseUri = "${downloadUri.scheme!!}://${downloadUri.authority}/"

        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(baseUri)
            .build()

        val downloadService: DownloadInterface = retrofit.create(DownloadInterface::class.java)

        // execute() runs the request synchronously. A 2xx body is streamed to the cache file. Any
        // other status becomes FileDownloadException with the status code and the error body text,
        // empty when there is none.
        return downloadService
            .downloadFile(path)
            .execute()
            .run {
                when {
                    this.isSuccessful -> processDownloadBody(this.body()!!, tempFilename = tempFilename)
                    else -> {
                        val errorCode = this.code()
                        val errorMsg = this.errorBody()?.string() ?: ""
                        throw FileDownloadException(errorCode, errorMsg)
                    }
                }
            }
    }

    private fun processDownloadBody(body: ResponseBody, tempFilename: String) : Uri {
        // contentLength() is -1 when the size is unknown, and then no progress is emitted. With
        // 8192 bytes expected and two full 4096-byte reads, progress goes 50.0 then 100.0.
        val lengthOfFile: Long = body.contentLength()
        val input: InputStream = BufferedInputStream(body.byteStream(), 8192)

        // The fixed name means every download replaces the same file in the cache directory.
        val outputFile = File(context.cacheDir, tempFilename)
        if (outputFile.exists()) {
            outputFile.delete() // Clearing file before starting
        }

        val output = FileOutputStream(outputFile)

        var total: Long = 0
        val data = ByteArray(4096)
        var count: Int

        // Both streams close in finally, output before input, whether the copy finishes or throws.
        try {
            count = input.read(data)

            while (count != (-1)) {
                total += count
                if (lengthOfFile > 0)
                    _progressObservable.onNext((100.0 * total / lengthOfFile))
                output.write(data, 0, count)
                count = input.read(data)
            }

            output.flush()
        } finally {
            output.close()
            input.close()
        }

        // The upload step passes this file URI to setZip.
        return Uri.fromFile(outputFile)
    }
}
