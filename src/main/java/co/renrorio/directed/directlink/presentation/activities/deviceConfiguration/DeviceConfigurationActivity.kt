/*
 * Connects over Bluetooth LE to one device, whose MAC address comes from the launching intent, and
 * loads its state into a shared DataModel for the configuration and calibration fragments. onStart
 * calls connect, which checks permissions and the Bluetooth state, then opens the link through
 * BluetoothConnectionManager. The success callback leads either to loadData or to the WSS pairing
 * path. loadData chains device commands and a firmware web request, publishes the filled model on
 * dataLoadedObservable, and routes any failure to processError, which shows a dialog. Flags such
 * as mIsConnecting, mShouldConnect and mLostConnection, together with connectAttempt, decide when
 * lifecycle callbacks reconnect and when delayed disconnect callbacks may clear the link. A
 * CountDownTimer drives the keep-alive.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.OperationCanceledException
import android.support.constraint.ConstraintLayout
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.DeviceConfigurationFragment
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.wss.WssCalibrationFragment
import co.renrorio.directed.directlink.presentation.helpers.BLESingletron
import co.renrorio.directed.directlink.presentation.helpers.DeviceConfigurationPermissionHelper

import com.norlera.directfirmware.api.DirectFirmwareApiManager
import com.norlera.directfirmware.api.exceptions.ApiException
import com.norlera.directfirmware.api.exceptions.FirmwareNotFoundException
import com.norlera.directfirmware.api.exceptions.NoFeaturesFoundException
import com.norlera.directfirmware.api.exceptions.ProductNotFoundException
import com.norlera.directfirmware.api.models.res.FirmwareFeaturesResModel
import com.norlera.directfirmware.api.models.res.ProductInfoResModel
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.BluetoothDeviceSearch
import com.norlera.directfirmware.bluetooth.DeviceType
import com.norlera.directfirmware.bluetooth.commands.AllowUserPairingCommand
import com.norlera.directfirmware.bluetooth.commands.BleDoneCommand
import com.norlera.directfirmware.bluetooth.commands.GeneralInfoCommand
import com.norlera.directfirmware.bluetooth.commands.GfsDelCommand
import com.norlera.directfirmware.bluetooth.commands.NvfsDumpCommand
import com.norlera.directfirmware.bluetooth.commands.NvfsWriteCommand
import com.norlera.directfirmware.bluetooth.exceptions.BluetoothException
import com.norlera.directfirmware.bluetooth.exceptions.BluetoothExceptionType
import com.norlera.directfirmware.bluetooth.model.req.GfsDelReqModel
import com.norlera.directfirmware.bluetooth.model.req.NvfsWriteReqModel
import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel
import com.norlera.directfirmware.bluetooth.model.res.GeneralInfoResModel
import com.norlera.directfirmware.bluetooth.model.res.NvfsDumpResModel
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import kotlinx.android.synthetic.main.activity_device_configuration.*

import timber.log.Timber

class DeviceConfigurationActivity : AppCompatActivity() {
    /**
     * Only onBackPressed writes this, on every back press, including ignored ones: true when the
     * loaded general info has a non-empty masterName.
     */
    var deviceHasMaster: Boolean = false
    lateinit var bleClient: RxBleClient
    var connection: BluetoothConnectionManager? = null
    /**
     * connect and connectWss set this to false and the loading cancel actions set it to true. The
     * loadData steps check it and turn a set flag into OperationCanceledException, which
     * processError passes over without a dialog.
     */
    var isCancelled: Boolean = false
    /**
     * True from the start of connect until a connected callback, a connect error or a successful
     * loadData clears it. While it is true, onStart and onNewIntent do not start another
     * connection.
     */
    var mIsConnecting: Boolean = false
    /**
     * Set when connect stops to show the permission request, so the onStart that follows the
     * system dialog does not reconnect. The grant callback clears it before calling connect again.
     */
    var mIsRequestingPermission: Boolean = false
    var mLostConnection: Boolean = false
    var mLang = "en"
    /**
     * onStart reconnects only while this is true, unless mLostConnection overrides it. Retry
     * buttons set it to false and then call connect themselves, so a later onStart does not open a
     * second link on its own.
     */
    var mShouldConnect = true
    /**
     * onPause disconnects only while this is true. onStart and onResume reset it to true, so a
     * false value set elsewhere spares only the next pause.
     */
    var mShouldCloseConnectionOnPause = true
    /**
     * connect and connectWss increment this after disconnect has captured the old value. Example:
     * disconnect reads 3 and sends BleDone, then connect makes it 4. When the BleDone reply
     * arrives it sees 3 != 4 and leaves the new connection alone.
     */
    private var connectAttempt = 0
    /**
     * Cleared by loadData and clearConnection, which also disposes any load running at that time.
     */
    val mCompositeDisposable = CompositeDisposable()
    /**
     * Emits true from each connected callback, and false from clearConnection only when a
     * connection existed.
     */
    val connectionStatusObservable = PublishSubject.create<Boolean>()
    /**
     * Emits the same deviceDataModel instance once for each loadData chain that completes.
     */
    val dataLoadedObservable = PublishSubject.create<DataModel>()
    /**
     * Fed by the cancel text's click listener set in onCreate. showLoading replaces that listener
     * whenever it receives a cancel action, and after that this subject no longer receives clicks.
     */
    val cancelCommandObservable = PublishSubject.create<Boolean>()
    /**
     * Both fragments are created once with the activity and reused on every swap, so they keep
     * their fields, such as queuedToSave, across swaps.
     */
    val deviceConfigurationFragment = DeviceConfigurationFragment()
    val wssCalibrationFragment = WssCalibrationFragment()
    var currentAlertDialog: AlertDialog? = null
    var firmwareUpdated: Boolean = false
    /**
     * Shared with the fragments. loadData resets its four response models before each load, while
     * the MAC address and the WSS flag persist across reconnects.
     */
    var deviceDataModel: DataModel = DataModel()
    lateinit var deviceSearch: BluetoothDeviceSearch
    var isInstallerAllowed: Boolean = false
    /**
     * The setter is renamed because both this property and isInstallerAllowed would otherwise
     * produce a JVM setter named setInstallerAllowed. When it is true, connect shows no loading
     * overlay and onConnected only hides the overlay instead of loading data.
     */
    @set:JvmName("changeInstallerAllowed")
    var installerAllowed: Boolean by this::isInstallerAllowed
    /**
     * The setter is renamed so that it does not clash with the explicit setBackButtonEnabled
     * method. onBackPressed ignores the back key while this is false.
     */
    @set:JvmName("changeBackButtonEnabled")
    var backButtonEnabled = true
    /**
     * Set by DumpNvfsMapper from the reported device type. It makes PairingPreparationMapper send
     * the pairing command, and it selects the save button's first branch.
     */
    var isDeviceReceivedWss: Boolean = false
    @set:JvmName("changeDeviceReceivedWss")
    var deviceReceivedWss: Boolean by this::isDeviceReceivedWss
    /**
     * Starts true. In this file only runKeepAlive(false) writes it, setting it to false.
     */
    var isRunKeepAliveActive: Boolean = true
    @set:JvmName("changeRunKeepAliveActive")
    var runKeepAliveActive: Boolean by this::isRunKeepAliveActive
    /**
     * Set by the configuration fragment after a factory reset, whose link the device drops.
     */
    var needsToConnect: Boolean = false
    /**
     * Created only when the keep-alive first starts, so every use first checks isInitialized.
     */
    lateinit var countDownTimer: CountDownTimer
    /**
     * Both values are in milliseconds and are passed to KeepAliveTimer: a 90 000 ms window with
     * one tick every 1 000 ms.
     */
    val waitTimeForReconnectWss: Long = 90000
    val countDownInterval: Long = 1000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_configuration)
        // Keeps the display on for as long as this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The intro overlay stays until onConnected or loadData hides it.
        showIntroLoading()
        bleClient = BLESingletron.getRxBleClientInstance(applicationContext)
        deviceSearch = BluetoothDeviceSearch(bleClient)
        // When the extra is present but null, !! throws here. The boolean read under
        // "extra_device_name" decides whether a successful connect goes to onConnectedSiren or to
        // onConnected.
        if (intent.hasExtra("extra_mac_address")) {
            deviceDataModel.deviceMacAddress = intent.getStringExtra("extra_mac_address")!!
            deviceDataModel.deviceIsDS4WS = intent.getBooleanExtra("extra_device_name",false)
        }

        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setTitle(R.string.device_configuration)
        }

        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        navigation_bar.findViewById<Button>(R.id.navigation_bar_save_button).visibility =
            View.INVISIBLE
        navigation_bar.setOnSaveButtonClickListener(View.OnClickListener { view ->
            when {
                // A WSS device whose link has dropped skips the save dialog: the link is released,
                // the keep-alive stops and the calibration fragment opens.
                isDeviceReceivedWss && mLostConnection -> {
                    disconnect()
                    runKeepAlive(false)
                    deviceDataModel.deviceIsDS4WS = true
                    swapFragments()
                }
                // With pending changes the user must confirm; keep-alive stops first so its
                // commands do not run during the save.
                deviceConfigurationFragment.queuedToSave.isNotEmpty() -> {
                    runKeepAlive(false)
                    currentAlertDialog?.dismiss()
                    currentAlertDialog = AlertDialog.Builder(view.context)
                        .setTitle(R.string.attention)
                        .setMessage(R.string.you_are_about_to_save_the_following_settings_will_maintain_connection)
                        .setCancelable(false)
                        .setPositiveButton(R.string.yes) { dialog, which ->

                            OnSaveClickListener(this).onClick(view)

                            dialog.dismiss()
                        }
                        .setNegativeButton(R.string.no) { dialog, which -> dialog.dismiss() }
                        .show()
                }
                else -> {
                    runKeepAlive(false)
                    deviceDataModel.deviceIsDS4WS = true
                    swapFragments()
                }
            }
        })

        // Runs after the toolbar and listeners are set, so the activity is fully inflated before
        // finish.
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(this, "BLE not supported", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        cancelLoadingTextView.isClickable = true
        cancelLoadingTextView.setOnClickListener {
            cancelCommandObservable.onNext(true)
        }

        // No connection starts here. The first onStart passes all of its flag checks with their
        // initial values and calls connect. onBackPressed never calls super, so the back key never
        // pops this back-stack entry.
        supportFragmentManager.beginTransaction()
            .replace(com.norlera.android.directlink.R.id.containerLayout, deviceConfigurationFragment, "configuration")
            .addToBackStack("configuration")
            .commit()
    }

    fun setBackButtonEnabled(enabled: Boolean) {
        backButtonEnabled = enabled
    }

    /**
     * Only a non-null value reaches deviceDataModel.newValuePassed.
     */
    fun passData(data: String?) {
        val intentCanceled = Intent()
        intentCanceled.putExtra("extra_feature_id", deviceDataModel.featureID)
        intentCanceled.putExtra("extra_selected_index", 1)
        intentCanceled.putExtra("extra_property_name", deviceDataModel.proteryName)
        intentCanceled.putExtra("extra_items", data)
        data?.let { deviceDataModel.newValuePassed = data }

    }

    /**
     * Adds an unnamed back-stack entry each time it is called.
     */
    fun swapFragments() {
        supportFragmentManager.beginTransaction()
            .replace(com.norlera.android.directlink.R.id.containerLayout, wssCalibrationFragment, "calibration")
            .addToBackStack(null)
            .commit()
    }

    /**
     * Detaching and reattaching in the same transaction makes the fragment rebuild its view, so it
     * shows the current deviceDataModel.
     */
    fun swapBackFragments() {
        supportFragmentManager.beginTransaction()
            .replace(com.norlera.android.directlink.R.id.containerLayout, deviceConfigurationFragment, "configuration")
            .addToBackStack(null)
            .detach(deviceConfigurationFragment)
            .attach(deviceConfigurationFragment)
            .commit()
    }

    fun connect() {
        Timber.d("TAG connect")
        // Any previous link is torn down first. Because connectAttempt is incremented only
        // afterwards, a delayed BleDone reply from that teardown cannot clear the manager created
        // below.
        disconnect()
        connectAttempt++
        var isEverythingOkToConnect = true
        mIsConnecting = true
        isCancelled = false


        // Fetched per MAC address. clearConnection and the error paths release it with
        // disposeInstance using the same address.
        connection = BluetoothConnectionManager.getInstance(
            bleClient,
            deviceDataModel.deviceMacAddress
        )

        // Returns early with mIsConnecting still true, so onStart cannot reconnect meanwhile. A
        // grant in onRequestPermissionsResult calls connect again.
        if (AndroidApplication.isAndroidAboveEqual23() && DeviceConfigurationPermissionHelper.requestPermissionsIfNeeded(
                this,
                REQ_PERMISSION_CODE
            )
        ) {
            mIsRequestingPermission = true
            return
        }

        // In installer mode the connection runs without the blocking overlay. Otherwise the
        // overlay's cancel marks the load cancelled, releases the link and closes the activity.
        if (!isInstallerAllowed) {
            showLoading(R.string.please_wait, R.string.connecting, true) {
                isCancelled = true
                disconnect()
                finish()
            }
        }


        // Only these two states stop the attempt. Every other RxBleClient state, READY included,
        // falls through and connects.
        when (bleClient.getState()) {
            RxBleClient.State.BLUETOOTH_NOT_AVAILABLE -> {
                Timber.d("Bluetooth not available")
                isEverythingOkToConnect = false
                mIsConnecting = false
                currentAlertDialog?.dismiss()
                currentAlertDialog = AlertDialog.Builder(this)
                    .setTitle(R.string.bluetooth_not_available)
                    .setMessage(R.string.bluetooth_not_available_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.yes) { dialog, which ->
                        mShouldConnect = false
                        disconnect()
                        dialog.dismiss()
                        finish()
                    }
                    .show()
            }

            RxBleClient.State.BLUETOOTH_NOT_ENABLED -> {
                Timber.d("Bluetooth not enabled")
                isEverythingOkToConnect = false
                mIsConnecting = false
                currentAlertDialog?.dismiss()
                currentAlertDialog = AlertDialog.Builder(this)
                    .setTitle(R.string.bluetooth_deactivated)
                    .setMessage(R.string.bluetooth_deactivated_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok) { dialog, which ->
                        mShouldConnect = true
                        disconnect()
                        dialog.dismiss()
                        // OK retries the whole connect, which checks the Bluetooth state again. If
                        // Bluetooth is still off, the same dialog returns.
                        connect()
                    }
                    .setNegativeButton(R.string.cancel) { dialog, which ->
                        mShouldConnect = false
                        disconnect()
                        dialog.dismiss()
                        finish()
                    }
                    .show()
            }

            else -> Timber.d("Everything is ok")
        }

        if (isEverythingOkToConnect) {
            // Delegates are installed before connecting, so a drop or error during the connection
            // itself reaches the handlers.
            setupConnectionDelegates()
            try {
                connection!!.connectInstallerMode(
                    {
                        // The flag from the intent, or set by the save button, picks the
                        // post-connect path: onConnectedSiren always loads data, while onConnected
                        // first checks installer mode and the network.
                        if (deviceDataModel.deviceIsDS4WS)
                            onConnectedSiren()
                        else
                            onConnected()
                    },
                    { error ->
                        Timber.e(error)
                        hideLoading()
                        mIsConnecting = false

                        currentAlertDialog?.dismiss()
                        currentAlertDialog = AlertDialog.Builder(this)
                            .setTitle(R.string.error_connecting)
                            .setMessage(R.string.device_timeout)
                            .setCancelable(false)
                            .setPositiveButton(
                                R.string.yes
                            ) { dialog, which ->
                                dialog.dismiss()
                                // mShouldConnect is cleared before retrying, so the onStart that
                                // follows a dismissed dialog does not start a parallel connection.
                                mShouldConnect = false
                                runKeepAlive(false)
                                connect()
                            }.setNegativeButton(R.string.no) { dialog, which ->
                                dialog.dismiss()
                                runKeepAlive(false)
                                mShouldConnect = false
                                finish()

                            }.show()
                    }
                )
            } catch (error: Throwable) {
                // Handles an error thrown synchronously by connectInstallerMode, as opposed to the
                // asynchronous error callback above.
                ConnectErrorHandler().invoke(error)
            }


        }
    }

    /**
     * Same start as connect, but with no Bluetooth state check. A successful link goes to
     * onConnectedToWSS instead of loading data.
     */
    fun connectWss() {
        Timber.d("TAG connect Only WSS")
        disconnect()
        connectAttempt++
        mIsConnecting = true
        isCancelled = false

        connection = BluetoothConnectionManager.getInstance(
            bleClient,
            deviceDataModel.deviceMacAddress
        )

        if (AndroidApplication.isAndroidAboveEqual23() && DeviceConfigurationPermissionHelper.requestPermissionsIfNeeded(
                this,
                REQ_PERMISSION_CODE
            )
        ) {
            mIsRequestingPermission = true
            return
        }

        if (!isInstallerAllowed) {
            showLoading(R.string.please_wait, R.string.connecting, true) {
                isCancelled = true
                disconnect()
                finish()
            }
        }

        setupConnectionDelegates()
        try {
            connection!!.connectInstallerMode(
                {
                    onConnectedToWSS()
                },
                { throwable ->
                    Timber.e(throwable, "TAG onError WSS Not Fount")
                    hideLoading()
                    // Releases the manager for this MAC before the dialog. Its Yes button returns
                    // to the configuration fragment instead of retrying the link.
                    connection?.let {
                        BluetoothConnectionManager.disposeInstance(it.deviceMacAddress)
                    }
                    mIsConnecting = false

                    currentAlertDialog?.dismiss()
                    currentAlertDialog = AlertDialog.Builder(this)
                            .setTitle(R.string.error_connecting)
                            .setMessage(R.string.device_timeout)
                            .setCancelable(false)
                            .setPositiveButton(R.string.yes) { dialog, _ ->
                                dialog.dismiss()
                                mShouldConnect = false
                                navigateToDeviceConfiguration()
                                runKeepAlive(false)
                            }
                            .setNegativeButton(R.string.no) { dialog, _ ->
                                dialog.dismiss()
                                runKeepAlive(false)
                                mShouldConnect = false
                                finish()
                            }
                            .show()
                }
            )
        } catch (error: Throwable) {
            ConnectWssErrorHandler().invoke(error)
        }


    }

    /**
     * For each emission of the current connection, sends one allow-user-pairing command and maps
     * its reply to true. connection must be non-null when this is called, otherwise !! throws.
     */
    fun connectKeepAliveObservable(): Observable<Boolean> {
        return connection?.getConnectionObservable()?.concatMap {
            AllowUserPairingCommand(
                BluetoothConnectionManager.getInstance(
                    bleClient,
                    deviceDataModel.deviceMacAddress
                )
            ).getSendCommandObservable(null)
                .toObservable()
                .concatMap(KeepAliveMapper)
        }!!
    }

    /**
     * Unlike onConnected, this hides no overlay and loads no data. It only publishes the connected
     * state and starts the pairing and keep-alive sequence.
     */
    internal fun onConnectedToWSS() {
        mIsConnecting = false
        mLostConnection = false
        Timber.d("TAG Wss onConnected")
        deviceDataModel.deviceName = connection?.device?.name ?: ""
        connectionStatusObservable.onNext(true)
        disconnectAndAllowUserPairing()
    }

    /**
     * Goes straight to loadData, with no installer-mode or network check. loadData hides both
     * overlays.
     */
    private fun onConnectedSiren() {
        mIsConnecting = false
        mLostConnection = false
        Timber.d("TAG onConnected Siren")
        deviceDataModel.deviceName = connection?.device?.name ?: ""
        connectionStatusObservable.onNext(true)
        loadData()
    }

    private fun onConnected() {
        mIsConnecting = false
        mLostConnection = false
        Timber.d("TAG onConnected")
        deviceDataModel.deviceName = connection?.device?.name ?: ""
        hideIntroLoading()
        connectionStatusObservable.onNext(true)
        // Installer mode keeps the link with the data already held. Without installer mode, data
        // is loaded only when a network is up, because the chain ends in web requests.
        if (isInstallerAllowed) {
            hideLoading()
        } else if (isNetworkAvailable(this)) {
            loadData()
        } else {
            currentAlertDialog?.dismiss()
            currentAlertDialog = AlertDialog.Builder(this)
                .setTitle(R.string.attention)
                .setMessage(R.string.exception_message_no_connection)
                .setCancelable(false)
                .setPositiveButton(R.string.yes) { dialog, which ->
                    mShouldConnect = false
                    dialog.dismiss()
                    // Yes checks the network once more: if it is now up the load runs, otherwise
                    // the activity closes.
                    if (validateAndStartScan())
                        loadData()
                    else
                        finish()
                }
                .setNegativeButton(R.string.no) { dialog, which ->
                    runKeepAlive(false)
                    disconnect()
                    dialog.dismiss()
                    mShouldConnect = false
                    finish()
                }
                .show()

        }
    }

    /**
     * On Android 10 and later only cellular or Wi-Fi transports count, so a device on Ethernet
     * alone gets false there. Older versions accept any connected active network.
     */
    fun isNetworkAvailable(context: Context?): Boolean {
        if (context == null) {
            return false
        } else {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    ?.run {
                        if (hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return true
                        if (hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return true
                    }
            } else {
                connectivityManager.activeNetworkInfo?.run {
                    if (isConnected) return true
                }
            }
            return false
        }

    }

    /**
     * Only re-checks network availability. No scan starts here.
     */
    private fun validateAndStartScan(): Boolean {
        return isNetworkAvailable(this as Context)

    }

    /**
     * The keep-alive stops unless the device is a DS4WS. Each connection emission then runs the
     * fragment's save observable, and SaveChangesMapper maps the result. connection must be set,
     * or the final !! throws.
     */
    fun saveChangesObservable(): Observable<Boolean> {
        if (!deviceDataModel.deviceIsDS4WS)
            runKeepAlive(false)
        Timber.d("TAG Saving Features")
        return connection?.getConnectionObservable()?.concatMap {
            deviceConfigurationFragment.saveToWSSObservable()?.toObservable()
        }?.concatMap(SaveChangesMapper)!!
    }

    /**
     * Sends allow-user-pairing on the manager for the current MAC. Success, observed on the main
     * thread, starts the keep-alive window. Failures are only logged by PairingErrorLogger and do
     * not start it.
     */
    fun disconnectAndAllowUserPairing() {
        Timber.d("TAG sending from connect Only to run keep alive")
        val conn = BluetoothConnectionManager.getInstance(
            bleClient,
            deviceDataModel.deviceMacAddress
        )
        AllowUserPairingCommand(conn).getSendCommandObservable(null)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                runKeepAlive(true)
                Timber.d("TAG Is run keep Alive set to true")
            }, PairingErrorLogger)
    }

    fun runKeepAlive(status: Boolean) {
        Timber.d("TAG keep Alive set to %s", status)
        if (status) {
            // One keep-alive is sent when waitTimeForReconnectWss (90 s) has passed; its success
            // starts the next window.
            if (this::countDownTimer.isInitialized) countDownTimer.cancel()
            countDownTimer = KeepAliveTimer(this, waitTimeForReconnectWss, countDownInterval)
            countDownTimer.start()
        } else {
            if (this::countDownTimer.isInitialized) countDownTimer.cancel()
            isRunKeepAliveActive = false
            Timber.d("TAG stopping keep alive")
        }
    }

    /**
     * Does nothing while connection is null, so it must follow the getInstance call in connect and
     * connectWss.
     */
    private fun setupConnectionDelegates() {
        connection?.let {
            it.onConnecting = ConnectingLogger
            // A dropped link marks the connection lost, which makes onStart reconnect, unless the
            // firmware was updated or the device is a WSS.
            it.onDisconnected = ConnectionLostHandler(this)
            it.onConnectionError = ConnectionErrorHandler(this)
        }
    }

    override fun onBackPressed() {
        val layout = findViewById<ConstraintLayout>(R.id.loadingLayout)
        // Back is ignored while the loading overlay is visible or backButtonEnabled is false. The
        // intro overlay does not block it.
        if (layout.visibility != View.VISIBLE && backButtonEnabled) {
            if (deviceConfigurationFragment.queuedToSave.isNotEmpty()) {
                currentAlertDialog?.dismiss()
                currentAlertDialog = AlertDialog.Builder(this)
                    .setTitle(R.string.warning)
                    .setMessage(R.string.back_btn_warning_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.cancel, OnBackPressedDismissListener)
                    .setNegativeButton(R.string.finish) { dialog, which ->
                        disconnect()
                        dialog.dismiss()
                        deviceConfigurationFragment.queuedToSave.clear()
                        runKeepAlive(false)
                        finish()
                    }
                    .show()

            } else {
                finish()
            }

        }
        deviceHasMaster = deviceDataModel.generalInfoModel?.masterName.isNullOrEmpty().not()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                val layoutSelectable =
                    findViewById<ConstraintLayout>(R.id.loadingLayout)
                // Up is ignored while loading, but it is still reported as handled.
                if (layoutSelectable.visibility != View.VISIBLE) {
                    finish()
                }
                return true
            }
        }

        return false
    }

    override fun onStart() {
        super.onStart()
        Timber.d("TAG onStart Config Activity")
        // Reconnects when idle, not waiting on permissions, allowed to connect and arriving from a
        // pause that closed the link. mLostConnection alone is enough. Example: on first start all
        // four checks pass, and connect runs.
        if ((!mIsConnecting && !mIsRequestingPermission && mShouldConnect && mShouldCloseConnectionOnPause)
            || mLostConnection) {
            connect()

        }
        // Reset so that the next pause disconnects again.
        mShouldCloseConnectionOnPause = true
    }

    override fun onResume() {
        super.onResume()
        mShouldCloseConnectionOnPause = true
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Brought back (singleTask), the page reads the device again as when opened anew: the
        // connection that onStart may have started loads the data once installerAllowed is unset.
        installerAllowed = false
        if (!mIsConnecting) connect()
    }

    override fun onPause() {
        super.onPause()
        // Dialogs here are not cancelable, so pausing drops any pending choice along with the
        // dialog.
        currentAlertDialog?.dismiss()
        if (mShouldCloseConnectionOnPause) {
            disconnect()
        }

    }

    override fun onDestroy() {
        disconnect()
        currentAlertDialog?.dismiss()
        super.onDestroy()
    }


    /**
     * Each load starts from empty response models, with earlier loads and commands disposed. It
     * proceeds only when the load is not cancelled and the device reports CONNECTED. Otherwise it
     * returns silently with both overlays hidden.
     */
    fun loadData() {
        Timber.d("TAG loadData")
        deviceDataModel.nvfsDumpModel = null
        deviceDataModel.generalInfoModel = null
        deviceDataModel.productInfoResModel = null
        deviceDataModel.firmwareFeaturesResModel = null
        mCompositeDisposable.clear()
        connection?.commandCompositeDisposable?.clear()
        hideIntroLoading()
        hideLoading()
        if (!isCancelled) {
            if (connection?.connection != null) {
                if (connection?.device?.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED) {
                    showLoading(
                            R.string.please_wait,
                            R.string.retrieving_information_device,
                            true
                    ) {
                        isCancelled = true
                        disconnect()
                        finish()
                    }
                    // Order: general info, then the NVFS dump and product-name check, then pairing
                    // for WSS devices, then product info, then firmware features. Each step needs
                    // the model stored by an earlier one, so they are chained with concatMap and
                    // run one after another.
                    mCompositeDisposable.add(
                        GeneralInfoCommand(connection!!).getSendCommandObservable(null)
                            .toObservable()
                            .concatMap(DumpNvfsMapper())
                            .concatMap(PairingPreparationMapper())
                            .concatMap(ProductInfoMapper(this))
                            // Step 6
                            .concatMap {
                                Timber.d("GetProductInfo - Success")
                                deviceDataModel.productInfoResModel = it
                                if (isCancelled) {
                                    return@concatMap Observable.error(
                                        OperationCanceledException()
                                    )
                                }

                                // Needs the general info stored by DumpNvfsMapper. The device
                                // type's product name is passed for both product arguments,
                                // together with the reported software and formatted hardware
                                // versions and mLang.
                                val deviceType =
                                    DeviceType.from(deviceDataModel.generalInfoModel!!.type)

                                return@concatMap DirectFirmwareApiManager.getFirmwareFeaturesObservable(
                                    deviceType.toProductName(),
                                    deviceType.toProductName(),
                                    deviceDataModel.generalInfoModel!!.softwareVersion,
                                    deviceDataModel.generalInfoModel!!.formattedHwVersion,
                                    mLang,
                                    true,
                                    false
                                )
                            }
                            // Step 7
                            .concatMap {
                                Timber.d("Get Firmware Features - Success")
                                deviceDataModel.firmwareFeaturesResModel = it

                                if (isCancelled) {
                                    return@concatMap Observable.error(
                                        OperationCanceledException()
                                    )
                                }

                                return@concatMap Observable.just(true)
                            }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                System.gc()
                                // The fragment receives the model only after every step has stored
                                // its part. Hiding the overlay and clearing mIsConnecting mark the
                                // end of the connect sequence.
                                dataLoadedObservable.onNext(deviceDataModel)
                                hideLoading()
                                mIsConnecting = false
                            }, { processError(it) })
                    )

                }


            }
        }
    }


    /**
     * The branches are tried in order, so an exception matching an earlier test never reaches a
     * later one. Every branch except the last offers only OK, which releases the link and closes
     * the activity. The last branch offers a retry. An OperationCanceledException shows nothing.
     */
    internal fun processError(e: Throwable) {
        hideLoading()

        if (e is ProductNotFoundException) {
            currentAlertDialog?.dismiss()

            currentAlertDialog = AlertDialog.Builder(this)
                .setTitle(R.string.error)
                .setMessage(R.string.product_not_found)
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { dialog, which ->
                    disconnect()
                    dialog.dismiss()
                    finish()
                }
                .show()
        } else if (e is NoFeaturesFoundException || e is FirmwareNotFoundException) {
            // Example: softwareVersion 2.05 gives "<firmware_not_found text> (2.05)". With no
            // general info loaded, the suffix is "(-)".
            val message = String.format(
                    "%s (%s)",
                    getString(R.string.firmware_not_found),
                    deviceDataModel.generalInfoModel?.softwareVersion ?: "-"
            )

            currentAlertDialog?.dismiss()
            currentAlertDialog = AlertDialog.Builder(this)
                    .setTitle(R.string.error)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok) { dialog, which ->
                        disconnect()
                        dialog.dismiss()
                        finish()
                    }
                    .show()

        } else if (e is ApiException) {
            currentAlertDialog?.dismiss()
            currentAlertDialog = AlertDialog.Builder(this)
                    .setTitle(R.string.error)
                    .setMessage(e.message ?: e.code)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok) { dialog, which ->
                        disconnect()
                        dialog.dismiss()
                        finish()
                    }
                    .show()
        } else if (e is BluetoothException) {
            val exceptionType = e.exceptionType
            when (exceptionType) {
                // Raised by NvfsCorruptedMapper after the NVFS has been deleted.
                BluetoothExceptionType.NVFS_CORRUPTED -> {
                    currentAlertDialog?.dismiss()
                    currentAlertDialog = AlertDialog.Builder(this)
                            .setTitle(R.string.error)
                            .setMessage(R.string.nvfs_is_corrupted_message)
                            .setCancelable(false)
                            .setPositiveButton(R.string.ok) { dialog, which ->
                                disconnect()
                                dialog.dismiss()
                                finish()
                            }
                            .show()
                }

                else -> {
                    currentAlertDialog?.dismiss()
                    currentAlertDialog = AlertDialog.Builder(this)
                            .setTitle(R.string.error)
                            .setMessage(e.message ?: e.exceptionType.name)
                            .setCancelable(false)
                            .setPositiveButton(R.string.ok) { dialog, which ->
                                disconnect()
                                dialog.dismiss()
                                finish()
                            }
                            .show()
                }
            }
        } else if (e !is OperationCanceledException) {
            // Falls back to the class name. Example: an IllegalStateException without a message
            // shows "IllegalStateException".
            val errorMessage = e.message ?: e.javaClass.simpleName

            currentAlertDialog?.dismiss()
            currentAlertDialog = AlertDialog.Builder(this)
                .setTitle(R.string.error)
                .setMessage(errorMessage)
                .setCancelable(false)
                .setPositiveButton(R.string.retry) { dialog, which ->
                    mShouldConnect = false
                    disconnect()
                    dialog.dismiss()
                    // Retry clears mShouldConnect and reconnects directly, so the next onStart
                    // does not add a second attempt.
                    connect()
                }
                .setNegativeButton(R.string.finish) { dialog, which ->
                    disconnect()
                    dialog.dismiss()
                    finish()
                }
                .show()
        }
    }

    /**
     * With a live link it first sends BleDone and clears the connection only in the reply
     * callbacks. Until then connection stays set. Without a live link, or with no connection, it
     * clears at once.
     */
    fun disconnect(){

        val state: RxBleConnection.RxBleConnectionState? = connection?.device?.getConnectionState()
        val attempt = connectAttempt
        if (state == RxBleConnection.RxBleConnectionState.CONNECTED) {
            BleDoneCommand(connection!!).sendCommandAsync(null, {
                // The captured attempt stops this reply from clearing a connection that a later
                // connect has already created. Success also stops the keep-alive when a timer
                // exists.
                if (attempt == connectAttempt) clearConnection()
                if (this::countDownTimer.isInitialized) runKeepAlive(false)
            }, {
                if (attempt == connectAttempt) clearConnection()
            },1)
        }
        else {
            clearConnection()
        }

    }

    private fun clearConnection() {
        // The false status and the manager release happen only when a connection existed. The
        // field is set to null in either case.
        connection?.let {
            mCompositeDisposable.clear()
            connectionStatusObservable.onNext(false)
            BluetoothConnectionManager.disposeInstance(it.deviceMacAddress)
        }
        connection = null
    }

    fun showMessage(
        titleResId: Int, messageResId: Int, onOkClick: () -> Unit = {}
    ) {
        val title = getString(titleResId)
        val message = getString(messageResId)

        // Resolves both resource ids and delegates, so each overload shows at most one dialog and
        // replaces any dialog already open.
        showMessage(title, message, onOkClick)
    }

    fun showMessage(
        title: String, message: String, onOkClick: () -> Unit = {}
    ) {
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(this).setTitle(title).setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok, ShowMessageOkListener(onOkClick)).show()
    }

    fun showLoading(
        textTitleId: Int,
        textMessageId: Int,
        hideScrollView: Boolean = false,
        cancelAction: (() -> Unit)? = null
    ) {
        findViewById<TextView>(R.id.loadingTitleTextView).setText(textTitleId)
        findViewById<TextView>(R.id.loadingMessageTextView).setText(textMessageId)
        findViewById<ConstraintLayout>(R.id.loadingLayout).visibility = View.VISIBLE
        // With a cancel action, the cancel text hides the overlay before running the action.
        // Without one, the text is hidden, and the listener set by an earlier call stays attached.
        if (cancelAction != null) {
            cancelLoadingTextView.visibility = View.VISIBLE
            cancelLoadingTextView.setOnClickListener { v ->
                hideLoading()
                cancelAction()
            }
        } else {
            cancelLoadingTextView.visibility = View.GONE

        }
    }

    fun showIntroLoading() {
        findViewById<ConstraintLayout>(R.id.loadingLayoutFirst).visibility = View.VISIBLE

    }

    fun hideIntroLoading() {
        findViewById<ConstraintLayout>(R.id.loadingLayoutFirst).visibility = View.INVISIBLE
    }

    fun hideLoading() {
        findViewById<ConstraintLayout>(R.id.loadingLayout).visibility = View.GONE
    }

    /**
     * Replaces the container without a back-stack entry and shows the toolbar again.
     */
    fun navigateToDeviceConfiguration() {
        toolbar.visibility = View.VISIBLE

        supportFragmentManager.beginTransaction()
            .replace(com.norlera.android.directlink.R.id.containerLayout, deviceConfigurationFragment).commit()
    }

    /**
     * The manager for this MAC is released before disconnect runs its usual path on the same
     * connection field.
     */
    fun disconnectWithNoCallback() {

        connection?.let {
            BluetoothConnectionManager.disposeInstance(it.deviceMacAddress)
        }
        disconnect()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only this activity's request code is handled. A grant clears the permission flag before
        // connect so the request is not repeated, and a denial goes to PermissionDeniedHandler.
        if (requestCode == REQ_PERMISSION_CODE) {
            DeviceConfigurationPermissionHelper.onRequestPermissionsResult(this,
                requestCode,
                permissions,
                grantResults,
                {
                    mIsRequestingPermission = false
                    connect()
                },
                PermissionDeniedHandler(this),
                {
                    unblockUI()
                })
        }
    }

    fun getBatteryPercentage(context: Context): Int {
        // Android 5.0 and later read the capacity percentage directly. Older versions divide the
        // sticky battery intent's level by its scale. Example: level 45 with scale 50 gives 90.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        } else {
            // registerReceiver with a null receiver returns the last sticky battery broadcast.
            // When there is none, !! throws.
            val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))!!
            (intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1).toDouble() /
                    intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1) * 100).toInt()
        }
    }

    private fun unblockUI() {
    }

    /**
     * First mapper after general info. It stores the general info and sets deviceReceivedWss,
     * which PairingPreparationMapper reads later in the same chain, and then dumps the NVFS.
     */
    inner class DumpNvfsMapper : Function<GeneralInfoResModel, Observable<NvfsDumpResModel>> {

        // An empty NVFS gets the product type written back; if that write fails the NVFS is deleted
        // and reported as corrupted.
        inner class EnsureProductnameMapper(private val generalInfo: GeneralInfoResModel) :
            Function<NvfsDumpResModel, Observable<NvfsDumpResModel>> {
            override fun apply(nvfs: NvfsDumpResModel): Observable<NvfsDumpResModel> {
                // After a successful write the NVFS is dumped again, so the next steps see the
                // updated contents rather than the empty dump.
                return if (nvfs.data.isEmpty()) {
                    NvfsWriteCommand(connection!!)
                        .getSendCommandObservable(
                            NvfsWriteReqModel("PRODUCT", generalInfo.type)
                        )
                        .onErrorResumeNext {
                            // If the delete succeeds, its reply is turned into an NVFS_CORRUPTED
                            // error. If the delete fails, its own error ends the chain instead.
                            GfsDelCommand(connection!!, false)
                                .getSendCommandObservable(GfsDelReqModel("", "nvfs"))
                                .toObservable()
                                .concatMap(NvfsCorruptedMapper)
                                .firstOrError()
                        }
                        .toObservable()
                        .concatMap {
                            NvfsDumpCommand(connection!!).getSendCommandObservable(null).toObservable()
                        }
                } else {
                    Observable.just(nvfs)
                }
            }
        }

        override fun apply(it: GeneralInfoResModel): Observable<NvfsDumpResModel> {
            Timber.d("General Info - Success")
            deviceDataModel.generalInfoModel = it
            val deviceType = DeviceType.from(deviceDataModel.generalInfoModel!!.type)
            deviceReceivedWss = deviceType.isWssDevice()
            return if (!isCancelled) {
                NvfsDumpCommand(connection!!)
                    .getSendCommandObservable(null)
                    .toObservable()
                    .concatMap(EnsureProductnameMapper(it))
            } else {
                Observable.error(OperationCanceledException())
            }
        }

    }

    /**
     * Turns any reply into NVFS_CORRUPTED, which processError shows as the corrupted-storage
     * dialog.
     */
    private object NvfsCorruptedMapper :
        Function<EmptyResModel, Observable<EmptyResModel>> {
        override fun apply(model: EmptyResModel): Observable<EmptyResModel> {
            return Observable.error(BluetoothExceptionType.NVFS_CORRUPTED.exception())
        }
    }

    object KeepAliveMapper : Function<EmptyResModel, Observable<Boolean>> {
        override fun apply(it: EmptyResModel): Observable<Boolean> {
            return Observable.just(true)
        }
    }

    object PairingErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Timber.e(e, "Device Error For Allow User Pairing CMD")
        }
    }

    /**
     * Non-WSS devices pass the dump through unchanged. WSS devices first receive
     * allow-user-pairing, and the chain continues only after the device replies.
     */
    inner class PairingPreparationMapper : Function<NvfsDumpResModel, Observable<NvfsDumpResModel>> {
        override fun apply(nvfs: NvfsDumpResModel): Observable<NvfsDumpResModel> {
            return if (deviceReceivedWss) {
                AllowUserPairingCommand(BluetoothConnectionManager.getInstance(this@DeviceConfigurationActivity.bleClient, deviceDataModel.deviceMacAddress))
                    .getSendCommandObservable(null)
                    .toObservable()
                    .concatMap(PairingKeepAliveMapper(nvfs))
            } else {
                Observable.just(nvfs)
            }
        }

        inner class PairingKeepAliveMapper(private val nvfsDump: NvfsDumpResModel) : Function<EmptyResModel,  Observable<NvfsDumpResModel>> {
            override fun apply(it: EmptyResModel): Observable<NvfsDumpResModel> {
                // The chain may not be on the main thread here, and CountDownTimer needs a Looper
                // thread, so the timer start and the installer flag are posted to the UI thread.
                // Once the flag is set, a later onConnected skips loading.
                runOnUiThread {
                    runKeepAlive(true)
                    installerAllowed = true
                }

                return Observable.just(nvfsDump)
            }

        }
    }

    /**
     * Handles an exception thrown synchronously while starting the installer-mode connection in
     * connect. Yes retries connect, and No releases the link and closes the activity.
     */
    private inner class ConnectErrorHandler : (Throwable) -> Unit {
        override fun invoke(it: Throwable) {
            Timber.e(it, "Error - connection!!.connect")
            hideLoading()
            connection?.let { conn -> BluetoothConnectionManager.disposeInstance(conn.deviceMacAddress) }
            mIsConnecting = false
            if (currentAlertDialog != null) {
                currentAlertDialog?.dismiss()
            }
            currentAlertDialog = AlertDialog.Builder(this@DeviceConfigurationActivity)
                .setTitle(R.string.error_connecting)
                .setMessage(R.string.error_connecting_message)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, ConnectRetryListener())
                .setNegativeButton(R.string.no, ConnectCancelListener())
                .show()
        }

        private inner class ConnectRetryListener : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                mShouldConnect = false
                dialog.dismiss()
                connect()
            }
        }

        private inner class ConnectCancelListener : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                disconnect()
                dialog.dismiss()
                mShouldConnect = false
                finish()
            }
        }
    }

    /**
     * Same dialog as ConnectErrorHandler, raised from connectWss. Its Yes does not reconnect: it
     * calls onConnectedToWSS, which sends pairing on the manager returned for the current MAC.
     */
    private inner class ConnectWssErrorHandler : (Throwable) -> Unit {
        override fun invoke(it: Throwable) {
            Timber.e(it, "TAG Error WSS - connection!!.connect")
            hideLoading()
            connection?.let { conn -> BluetoothConnectionManager.disposeInstance(conn.deviceMacAddress) }
            mIsConnecting = false
            if (currentAlertDialog != null) {
                currentAlertDialog?.dismiss()
            }
            currentAlertDialog = AlertDialog.Builder(this@DeviceConfigurationActivity)
                .setTitle(R.string.error_connecting)
                .setMessage(R.string.error_connecting_message)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, ConnectWssRetryListener())
                .setNegativeButton(R.string.no, ConnectWssCancelListener())
                .show()
        }

        private inner class ConnectWssRetryListener : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                mShouldConnect = false
                dialog.dismiss()
                onConnectedToWSS()
            }
        }

        private inner class ConnectWssCancelListener : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                disconnect()
                dialog.dismiss()
                mShouldConnect = false
                finish()
            }
        }
    }

    /**
     * Shows the web-retrieval overlay. Its cancel sets isCancelled, so any load step still running
     * ends with OperationCanceledException, and the activity closes.
     */
    internal inner class CancelableLoadingTask : Runnable {
        override fun run() {
            showLoading(
                R.string.please_wait,
                R.string.retrieving_information_web,
                true
            ) {
                isCancelled = true
                disconnect()
                finish()
            }
        }
    }

    /**
     * Shared by the activity and its fragments. connect and loadData fill the device and response
     * fields, and passData fills newValuePassed.
     */
    class DataModel {
        var deviceName: String = ""
        var aliasName: String = ""
        var deviceIsDS4WS: Boolean = false
        var deviceMacAddress: String = ""
        var generalInfoModel: GeneralInfoResModel? = null
        var productInfoResModel: ProductInfoResModel? = null
        var firmwareFeaturesResModel: FirmwareFeaturesResModel? = null
        var nvfsDumpModel: NvfsDumpResModel? = null
        var selectedValue: String = ""
        var channelSlected: String = ""
        var isKeepAliveActivated = false
        /**
         * Renamed for the same reason as installerAllowed: isKeepAliveActivated would otherwise
         * produce the same JVM setter name.
         */
        @set:JvmName("changeKeepAliveActivated")
        var keepAliveActivated: Boolean by this::isKeepAliveActivated
        var connectionStatus: Boolean = false
        var connection: BluetoothConnectionManager? = null
        var featureID: String = ""
        var proteryName: String = ""
        var selectedIndex:Int=0
        var newValuePassed: String = ""
    }

    companion object {
        /**
         * onRequestPermissionsResult acts only on results that carry this code.
         */
        private const val REQ_PERMISSION_CODE = 6587
    }
}
