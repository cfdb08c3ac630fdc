/*
 * Scans for DS4-family devices on behalf of a WSS unit whose address comes from the intent, lets
 * the user pick one, then tells the WSS over BLE to pair with it. A pick in onItemClick arms the
 * pair button. The button makes sure the WSS link is up, reconnecting and retrying after 3 s if it
 * is not, and then sendPairCmd sends PairToCommand. After a successful send, waitForWssToPair
 * waits 17 s and sendGenInforCmd reads general info, where a non-empty masterName counts as
 * success. The connection, two handlers and the disposables are shared by all these steps, and
 * each dialog replaces currentAlertDialog; runKeepAlive can also repeat AllowUserPairingCommand
 * every 90 s.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices.wssSearchDevices

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.ProgressBar

import co.renrorio.directed.directlink.data.interactor.vehicle.ExtractDataFromDeviceUseCase
import co.renrorio.directed.directlink.data.model.session.Session
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionManager
import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.deviceConfiguration.DeviceConfigurationActivity
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity

import com.norlera.directfirmware.api.appServices.AppServicesApi
import com.norlera.directfirmware.bluetooth.BluetoothCommandBase
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.DeviceSearchStatus
import com.norlera.directfirmware.bluetooth.DeviceType
import com.norlera.directfirmware.bluetooth.commands.AllowUserPairingCommand
import com.norlera.directfirmware.bluetooth.commands.GeneralInfoCommand
import com.norlera.directfirmware.bluetooth.commands.wss.PairToCommand
import com.norlera.directfirmware.bluetooth.model.DeviceSearchResult
import com.norlera.directfirmware.bluetooth.model.req.PairReqModel
import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel
import com.norlera.directfirmware.bluetooth.model.res.GeneralInfoResModel
import com.polidea.rxandroidble.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import kotlin.collections.mutableListOf

import rx.Subscription
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

@PerActivity
class SearchDs4DevicesActivityForWss : SearchDevicesActivityForWss() {

    /**
     * Filled from the repository's active session in onCreate before super.onCreate, and its token
     * and user ID are pushed into AppServicesApi.
     */
    lateinit var mSession: Session

    @Inject
    lateinit var mBleClient: RxBleClient

    @Inject
    lateinit var mConnectionManager: NgmmDeviceConnectionManager

    @Inject
    lateinit var mExtractDataFromDeviceUseCase: ExtractDataFromDeviceUseCase

    /**
     * Cleared in onStart, onStop and onDestroy, so nothing in it outlives the visible phase of the
     * activity.
     */
    private val mSubscriptions = CompositeSubscription()

    /**
     * Replaces the base class's name filter list with a single entry.
     */
    override var filterNames: MutableList<String> = mutableListOf("DEI-")

    /**
     * BLE manager for the WSS at wssMacAddress; replaced by connect() and read by CheckConnection
     * and the command methods, whose !! throws if it is null.
     */
    var connection: BluetoothConnectionManager? = null
    private var mSubscription: Subscription? = null
    /**
     * Set true only in onItemClick for a DS4, DS4_PLUS or DS4_LIGHT result; until then the pair
     * button does nothing.
     */
    private var mSelectedDevice = false
    /**
     * Created in onCreate before super.onCreate; carries the 3000 ms and 2800 ms delayed calls and
     * is cleared by checkGenInfoOfWss and onDestroy.
     */
    private lateinit var mHandler: Handler
    /**
     * Kept apart from mHandler so that clearing mHandler in checkGenInfoOfWss cannot cancel the
     * pending 17 s wait.
     */
    private val mWaitHandler = Handler()
    private var mPairDisposable: Disposable? = null
    private var mGenInfoDisposable: Disposable? = null
    /**
     * Set by runKeepAlive(true); calling runKeepAlive(false) before that reads an unset lateinit
     * and throws.
     */
    lateinit var countDownTimer: CountDownTimer
    var deviceSelectedName = ""
    var deviceSelectedAddress = ""
    var isRunningKeepAlive = false
    var mLostConnection = false
    var mIsConnecting = false
    /**
     * Replaced by the "extra_mac_address" extra when present; otherwise this default is the
     * address handed to getInstance.
     */
    var wssMacAddress = " "
    /**
     * Keep-alive period in ms (90 s); the 1000 ms interval below only drives the empty onTick.
     */
    val waitTimeForReconnectWss = 90000L
    val countDownInterval = 1000L
    /**
     * Emits true each time onConnected runs.
     */
    val connectionStatusObservable = PublishSubject.create<Boolean>()
    /**
     * Lowest software version accepted without the warning dialog: a device reporting 1387 gets
     * the dialog, one reporting 1388 does not.
     */
    val currentSupportedBleVersion = 1388

    override fun onCreate(savedInstanceState: Bundle?) {
        // The session is read before super.onCreate so that AppServicesApi is configured before
        // the base class setup runs.
        mSession = (application as AndroidApplication)
                .applicationComponent
                .sessionRepository()
                .active
        AppServicesApi.setSessionKey(mSession.token)
        AppServicesApi.setUserId(mSession.userId)
        AppServicesApi.setAppVersion("1.3.0")
        AppServicesApi.setTool(10)

        mHandler = Handler()
        super.onCreate(savedInstanceState)
        // Asks the search to load general info, which onItemClick reads as
        // generalInfo.softwareVersion.
        deviceSearch.loadDeviceInfo = true
        (application as AndroidApplication).applicationComponent.inject(this)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.ds4_devices)
        }
        if (intent.hasExtra("extra_mac_address"))
            wssMacAddress = intent.getStringExtra("extra_mac_address")
        // Created up front so CheckConnection has a manager to query before connect() is ever
        // called.
        connection = BluetoothConnectionManager.getInstance(bleClient, wssMacAddress)
        // When a device is selected and the WSS is connected, the pair command goes out at once.
        // Otherwise connect() starts and sendPairCmd runs 3000 ms later whether or not the
        // connection has come up by then.
        findViewById<Button>(R.id.pair_button_wss).setOnClickListener {
            if (mSelectedDevice) {
                findViewById<Button>(R.id.pair_button_wss).isClickable = true
                if (mSelectedDevice) {
                    if (CheckConnection()) {
                        sendPairCmd()
                    } else {
                        connect()
                        mHandler.postDelayed({ sendPairCmd() }, 3000)
                    }
                }
            } else
                findViewById<Button>(R.id.pair_button_wss).isClickable = false

        }
    }


    override fun onResume() {
        super.onResume()
        mConnectionManager.unmanageAll()
    }

    override fun onDestroy() {
        mExtractDataFromDeviceUseCase.unsubscribe()
        mSubscriptions.clear()
        mPairDisposable?.dispose()
        mGenInfoDisposable?.dispose()
        mHandler.removeCallbacksAndMessages(null)
        mWaitHandler.removeCallbacksAndMessages(null)
        // Unsubscribes only when a subscription exists and is still active.
        if (mSubscription != null && !mSubscription?.isUnsubscribed!!) {
            mSubscription?.unsubscribe()
        }
        super.onDestroy()
    }

    override fun onStop() {
        // onItemClick clears shouldStartSearchAuto after a selection, so from then on stopping
        // keeps the managed connections.
        if (shouldStartSearchAuto) {
            mConnectionManager.unmanageAll()
        }
        mExtractDataFromDeviceUseCase.unsubscribe()
        mSubscriptions.clear()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        mSubscriptions.clear()
        mConnectionManager.unmanageAll()
    }

    override fun onItemClick(device: DeviceSearchResult) {
        // Only FINISHED and ERROR results react to a tap; any other status is ignored.
        when (device.searchStatus) {
            DeviceSearchStatus.FINISHED ->
                when (device.deviceType) {
                    DeviceType.DS4, DeviceType.DS4_PLUS, DeviceType.DS4_LIGHT -> {
                        stopScanning()
                        shouldStartSearchAuto = false
                        mSelectedDevice = true
                        findViewById<Button>(R.id.pair_button_wss).isClickable = true
                        deviceSelectedName = device.deviceName
                        // The version string is parsed as an Int, and toInt throws on non-numeric
                        // text. A null generalInfo or version skips the check, so the device stays
                        // selected without a warning.
                        device.generalInfo?.softwareVersion?.toInt().apply {
                            Timber.d("TAG device info %s", this)
                            this?.let {
                                checkBleVersion(it)
                            }
                        }

                    }
                    else -> {
                        // Non-DS4 types only get a wait dialog and do not select the device.
                        currentAlertDialog?.dismiss()

                        currentAlertDialog = AlertDialog.Builder(this)
                                .setTitle(R.string.warning)
                                .setMessage(R.string.please_wait_until_ds4_device_confirmation)
                                .setCancelable(false)
                                .setPositiveButton(R.string.ok) { dialog, _ ->
                                    dialog.dismiss()
                                }
                                .show()
                    }
                }
            DeviceSearchStatus.ERROR -> handleItemClickError(device)
            else -> {}
        }
    }

    fun checkBleVersion(deviceBLE: Int) {
        // OK keeps the selection and lets pairing proceed; Cancel closes the activity.
        if (deviceBLE < currentSupportedBleVersion) {
            currentAlertDialog?.dismiss()
            currentAlertDialog = AlertDialog.Builder(this)
                    .setTitle(R.string.error)
                    .setCancelable(false)
                    .setMessage(getString(R.string.wss_pair_to_ds4_ble_card_message))
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setNegativeButton(R.string.cancel) { dialog, _ ->

                        dialog.dismiss()
                        finish()
                    }
                    .show()
        }
    }

    private fun sendWssPairingCommandObservable(macAddress: String, deviceName: String): Single<EmptyResModel> {
        // A new PairToCommand is built on each call, on the manager that getInstance returns for
        // macAddress, with the chosen device name as the request.
        return BluetoothCommandBase.getSendCommandObservable(PairToCommand(BluetoothConnectionManager.getInstance(bleClient, macAddress)), PairReqModel(deviceName))
    }

    private fun sendGenInfoCommandObservable(it: String): Single<GeneralInfoResModel> {
        return BluetoothCommandBase.getSendCommandObservable(GeneralInfoCommand(BluetoothConnectionManager.getInstance(bleClient, it)), null)
    }

    /**
     * OK restarts scanning so another device can be picked; Cancel closes the activity.
     */
    fun showErrorMessage() {
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(this)
                .setTitle(R.string.error)
                .setCancelable(false)
                .setMessage(getString(R.string.wss_select_pairing_error))
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    startScan()
                }
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                    finish()
                }
                .show()
    }

    /**
     * Confirming opens DeviceConfigurationActivity and finishes this one.
     */
    private fun showSuccessMessage() {
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(this)
                .setTitle(R.string.wss_pair_to_ds4)
                .setCancelable(false)
                .setMessage(getString(R.string.wss_select_pairing_success))
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    val intent = Intent(this, DeviceConfigurationActivity::class.java)
                    startActivity(intent)
                    dialog.dismiss()
                    finish()
                }
                .show()
    }

    private fun showDs4pairingMessage() {
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(this)
                .setTitle(R.string.wss_pair_to_ds4)
                .setCancelable(false)
                .setMessage(getString(R.string.wss_pair_ds4_pair_dialog))
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
    }

    private fun clearConnection() {
        // Disposes the manager held for the current address and then drops the reference.
        connection?.let { BluetoothConnectionManager.disposeInstance(it.deviceMacAddress) }
        connection = null
    }

    fun connect() {
        Timber.d("TAG connect WSS To Pair to DS4")
        // The previous manager is disposed first, then a manager for wssMacAddress is requested
        // again.
        clearConnection()
        mIsConnecting = true
        this.connection = BluetoothConnectionManager.getInstance(bleClient, wssMacAddress)

        try {
            // Success goes to onConnected. An asynchronous error disposes the manager, clears
            // mIsConnecting and offers Yes, which calls connect() again, or No, which closes the
            // activity.
            this.connection!!.connectInstallerMode({ onConnected() }, {
                Timber.e(it, "TAG Wss Error - connection!!.connect")
                connection?.let { BluetoothConnectionManager.disposeInstance(it.deviceMacAddress) }
                mIsConnecting = false
                currentAlertDialog?.dismiss()
                currentAlertDialog = AlertDialog.Builder(this)
                        .setTitle(R.string.error_connecting)
                        .setMessage(R.string.error_connecting_message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.yes) { dialog, _ ->
                            dialog.dismiss()
                            connect()
                        }
                        .setNegativeButton(R.string.no) { dialog, _ ->
                            dialog.dismiss()
                            finish()
                        }
                        .show()
            })
        } catch (e: Throwable) {
            Timber.e(e, "TAG Wss Error - connection!!.connect Not Working")
            connection?.let { BluetoothConnectionManager.disposeInstance(it.deviceMacAddress) }
            mIsConnecting = false
            currentAlertDialog?.dismiss()
            currentAlertDialog = AlertDialog.Builder(this)
                    .setTitle(R.string.error_connecting)
                    .setMessage(R.string.error_connecting_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.yes) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setNegativeButton(R.string.no) { dialog, _ ->
                        dialog.dismiss()
                        finish()
                    }
                    .show()
        }

    }

    /**
     * The previous pair attempt is disposed so only one is live. For each connection emission,
     * PairToCommand is sent; retry(2) allows up to three attempts before the error dialog shows.
     * Each success maps to true and starts waitForWssToPair, and !! throws if the connection or
     * its observable is null.
     */
    fun sendPairCmd() {

        findViewById<ProgressBar>(R.id.scanProgressBar).visibility = View.VISIBLE
        mPairDisposable?.dispose()
        mPairDisposable = connection?.getConnectionObservable()?.concatMap {
            EmptyResModel()
            sendWssPairingCommandObservable(wssMacAddress, deviceSelectedName).toObservable().retry(2).concatMap {
                Observable.just(true)
            }
        }!!.observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    waitForWssToPair()
                }, { e ->
                    showErrorMessage()
                    findViewById<ProgressBar>(R.id.scanProgressBar).visibility = View.INVISIBLE
                    Timber.d("Error %s", e)
                })
    }

    /**
     * Clears the connecting and lost flags before announcing the link.
     */
    private fun onConnected() {
        mIsConnecting = false
        mLostConnection = false
        Timber.d("TAG Wss onConnected")
        connectionStatusObservable.onNext(true)
    }

    /**
     * Gives the WSS 17000 ms to finish pairing. If the link has dropped, it reconnects and reads
     * general info 2800 ms later.
     */
    private fun waitForWssToPair() {
        mWaitHandler.postDelayed({
            if (CheckConnection()) {
                checkGenInfoOfWss()
                Timber.d("TAG sending GenInfo")
            } else {
                connect()
                Timber.d("TAG Connecting cause device is not connected")
                mHandler.postDelayed({ checkGenInfoOfWss() }, 2800)
            }

        }, 17000)
    }

    internal fun checkGenInfoOfWss() {
        // Cancels pending mHandler callbacks, such as the 2800 ms read, so general info is not
        // requested twice.
        mHandler.removeCallbacksAndMessages(null)
        sendGenInforCmd()
    }

    /**
     * A null or empty masterName is treated as failure and anything else as success. The progress
     * bar is hidden only on the error path, because the success path leaves the screen through its
     * dialog.
     */
    fun sendGenInforCmd() {
        Timber.d("TAG sending CMD gen info")
        mGenInfoDisposable?.dispose()
        mGenInfoDisposable = connection?.getConnectionObservable()?.concatMap {
            EmptyResModel()
            sendGenInfoCommandObservable(wssMacAddress).toObservable()
        }!!.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.masterName.isNullOrEmpty())
                        showErrorMessage()
                    else
                        showSuccessMessage()
                }, { e ->
                    showErrorMessage()
                    findViewById<ProgressBar>(R.id.scanProgressBar).visibility = View.INVISIBLE
                    Timber.d("Error %s", e)
                })
    }

    /**
     * Sends AllowUserPairingCommand on each connection emission and maps the reply to true; !!
     * throws if there is no connection.
     */
    fun connectKeepAliveObservable(): Observable<Boolean> {
        return connection?.getConnectionObservable()?.concatMap {
            BluetoothCommandBase.getSendCommandObservable(AllowUserPairingCommand(BluetoothConnectionManager.getInstance(bleClient, wssMacAddress)), null).toObservable().concatMap {
                Observable.just(true)
            }
        }!!
    }

    /**
     * With true, a 90 s timer starts, and onFinish sends the keep-alive. Each successful reply
     * starts a fresh timer and sets isRunningKeepAlive, so a start at 0 s sends at about 90 s,
     * then about 90 s after that reply, and so on. With false, the current timer is cancelled.
     */
    fun runKeepAlive(status: Boolean) {
        if (status) {
            countDownTimer = object : CountDownTimer(waitTimeForReconnectWss, countDownInterval) {
                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {

                    connectKeepAliveObservable().observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                runKeepAlive(true)
                                isRunningKeepAlive = true
                            }, { e ->
                                Timber.e(e, "Device Error for RunKeepAlive")
                            })
                }
            }.start()

        } else {
            countDownTimer.cancel()
            isRunningKeepAlive = false
        }

    }

    /**
     * Returns true only when the device reports CONNECTED; a null connection or device compares
     * unequal and gives false.
     */
    fun CheckConnection() : Boolean{
        Timber.d("TAG BLE Connection State %s",connection?.device?.connectionState)
        return  connection?.device?.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED
    }

    companion object {
        const val REQ_PERMISSION_CODE = 6588
    }
}
