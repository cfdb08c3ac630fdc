/*
 * Runs a calibration screen for a Bluetooth sensor: it connects to the device whose address
 * arrives in the launching intent, keeps the link alive with a repeating pairing command, scans
 * values the sensor reports, and returns a level to the caller. onCreate reads the intent extras,
 * calls connect() and wires the save, cancel and test buttons and a manual seek bar. A successful
 * connect() leads to onConnected(), which sends an AllowUserPairingCommand and, on
 * acknowledgement, starts runKeepAlive(true). That timer resends the command every 48 seconds and
 * re-arms itself after each success. Test scans collect values in listOfHits, and sortList() turns
 * them into the largest value, which drives the calibration image. onDestroy disposes the scan
 * subscriptions, stops the timer and releases every Bluetooth manager instance.
 */
package co.renrorio.directed.directlink.presentation.activities.wss

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.helpers.BLESingletron

import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.BluetoothDeviceSearch
import com.norlera.directfirmware.bluetooth.commands.AllowUserPairingCommand
import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel
import com.google.common.collect.Iterables
import com.polidea.rxandroidble2.RxBleClient
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import kotlinx.android.synthetic.main.fragment_wss_sensor_test.*

import timber.log.Timber

class WssSensorCalibrationActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate from BLESingletron before connect() runs, because connect() reads its
     * state and passes it to the connection manager.
     */
    lateinit var bleClient: RxBleClient
    lateinit var deviceSearch: BluetoothDeviceSearch
    /**
     * Null until connect() assigns it; reconnectAndKeepAlive and connectKeepAliveObservable end
     * their safe-call chains with !!, so they must only run after connect().
     */
    var connection: BluetoothConnectionManager? = null
    /**
     * Tick period of the keep-alive timer; onTick is empty, so only the total wait in
     * waitTimeForReconnectWss matters.
     */
    val countDownInterval = 1000L //1 second

    var deviceMacAddress = ""
    var chanelLevel = ""
    /**
     * Level passed in by the caller, kept as text; it is compared with the on-screen texts, parsed
     * with toInt in the scan callback and toFloat for the seek bar, so it must hold a whole
     * number.
     */
    var currentLevel = ""
    var featureID = ""
    var propertyName = ""
    /**
     * Set only by the save button and returned by the cancel button; stays empty if save was never
     * pressed.
     */
    var calibrationNewValue = ""
    /**
     * Tracks whether the shaking alarm image is showing, so save and cancel know to hide it.
     */
    var alarmOnisVisible: Boolean = false
    /**
     * runKeepAlive(false) cancels this without an isInitialized check, so callers only turn
     * keep-alive off when isRunningKeepAlive is true.
     */
    lateinit var countDownTimer: CountDownTimer
    var isRunningKeepAlive: Boolean = false
    /**
     * Defaults to -1 when the extra is absent.
     */
    var selectedIndex = 0
    /**
     * Delay before each keep-alive pairing command is resent.
     */
    val waitTimeForReconnectWss = 48000L //48 seconds
    /**
     * Every value reported by test scans; it is never cleared, so hits from earlier test presses
     * still count toward the maximum sortList() returns.
     */
    val listOfHits = mutableListOf<Int?>()
    var mLostConnection = false
    var mIsConnecting = false
    /**
     * The one dialog kept on screen; each helper dismisses it before showing a new one, so dialogs
     * never stack.
     */
    var currentAlertDialog: AlertDialog? = null
    /**
     * Holds the scan subscription; the test button clears it before starting a new scan and
     * onDestroy disposes it.
     */
    protected var compositeDisposable = CompositeDisposable()
    var deviceSensorValue = 0
    /**
     * Emits true each time onConnected runs.
     */
    val connectionStatusObservable = PublishSubject.create<Boolean>()

    companion object {
        const val CALIBRATION_DONE_CODE = 6589
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the display awake and portrait for the whole calibration, which can outlast the
        // screen timeout.
        window!!.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        setContentView(R.layout.fragment_wss_sensor_test)


        // All extras are read only when the address extra is present; otherwise every field keeps
        // its default, and currentLevel stays empty although later steps parse it as a number.
        if (intent.hasExtra("extra_mac_address")) {
            deviceMacAddress = intent.getStringExtra("extra_mac_address")
            chanelLevel = intent.getStringExtra("extra_channel_level")
            currentLevel = intent.getStringExtra("extra_items")
            featureID = intent.getStringExtra("extra_feature_id")
            selectedIndex = intent.getIntExtra("extra_selected_index", -1)
            propertyName = intent.getStringExtra("extra_property_name")
        }

        // The client must exist before connect() because connect() checks its Bluetooth state.
        bleClient = BLESingletron.getRxBleClientInstance(this.applicationContext)
        deviceSearch = BluetoothDeviceSearch(bleClient = bleClient)

        //WSS:: Connecting to the BLE Device
        connect()

        //Ok Button to save the value
        buttonSaveValue.isClickable = true
        buttonSaveValue.setOnClickListener {
            if (alarmOnisVisible) {
                imageView_alarmOn.visibility = View.INVISIBLE
                alarmOnisVisible = false
            }

            val sensorValue = textViewSensorValue.text.toString()
            val manualValue = textViewManualValue.text.toString()
            // Example: currentLevel "5", sensor text "5", manual "8" gives 8, since only the
            // manual value moved; if a test changed the sensor text to "3", 3 wins whatever the
            // manual value is.
            if (manualValue != currentLevel && sensorValue == currentLevel) {
                calibrationNewValue = manualValue
                Timber.d("TAG new Level is %s", calibrationNewValue)
            } else {
                calibrationNewValue = sensorValue
                Timber.d("TAG new Level is %s", calibrationNewValue)

            }
            //Update Indicator bar to new value
            calibrateBarProgress(calibrationNewValue)
        }

        //Cancel Button to close the activity
        buttonCancel.isClickable = true

        buttonCancel.setOnClickListener {
            // Stopping keep-alive also covers the alarm case, but only the else branch hides the
            // alarm image.
            if (isRunningKeepAlive) {
                runKeepAlive(false)
            } else {
                if (alarmOnisVisible) {
                    imageView_alarmOn.visibility = View.INVISIBLE
                    alarmOnisVisible = false
                }
            }
            val intentAct = Intent()
            intentAct.putExtra("extra_feature_id", featureID)
            // The result always carries index 1 and the saved value, which is empty if save was
            // never pressed.
            intentAct.putExtra("extra_selected_index", 1)
            intentAct.putExtra("extra_property_name", propertyName)
            intentAct.putExtra("extra_items", calibrationNewValue)
            setResult(Activity.RESULT_OK, intentAct)
            finish()
        }

        //Test Button to scan for the values reported by the sensor
        buttonTestSensor.isClickable = true

        buttonTestSensor.setOnClickListener {


            // Drops any earlier scan so repeated test presses don't run several scans at once.
            compositeDisposable.clear()

            showMessage(R.string.wss_shock_calibration_test_alert_title, R.string.wss_shock_calibration_how_to_test)
            // The scan runs on the io scheduler and delivers results on the main thread, because
            // the callback updates views.
            compositeDisposable.add(deviceSearch
                    .startScanReportValue(listOf("DEIP"), deviceMacAddress, 7)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { result ->
                                Timber.d("TAG Reported Value: Returns  %s", "${result.reportValue}")
                                // Each report is kept and the image shows the largest seen so far.
                                // Example: hits 4, 9, 2 sort to 2, 4, 9, so "9" selects the ninth
                                // calibration drawable.
                                listOfHits.add(result.reportValue)
                                textViewSensorValue.text = "${result.reportValue}"

                                calibrateProgress(sortList())
                                deviceSensorValue = sortList().toInt()
                                // A report at or below the stored level raises the alarm. Example:
                                // currentLevel "6" and a report of 4 show the shaking alarm image
                                // 600 ms later.
                                if (result.reportValue!! <= currentLevel.toInt()) {
                                    Handler().postDelayed({
                                        imageView_alarmOn.visibility = View.VISIBLE
                                        imageView_alarmOn.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake))
                                        alarmOnisVisible = true
                                    }, 600)
                                }
                            },
                            { e -> Timber.e(e, "Device Error =(") }
                                 ))

           }


        // Both texts start at the stored level, so the save button's comparison sees no change
        // until a test or the seek bar alters one of them.
        textViewSensorValue.text = currentLevel
        textViewManualValue.text = currentLevel

        // Nav BarSetup
        navBarSetup(chanelLevel)

        calibrateProgress(currentLevel)
        calibrateBarProgress(currentLevel)

        val indicatorSeekBarManual: IndicatorSeekBar = findViewById(com.norlera.android.directlink.R.id.indicatorSeekBarManual)
        // The seek bar starts at the stored level; the manual text changes only when the user
        // lifts the finger.
        indicatorSeekBarManual.setProgress(currentLevel.toFloat())
        indicatorSeekBarManual.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                // Read on release only, so the text holds the final position rather than every
                // intermediate one.
                val newValue = seekBar!!.progress.toString()
                textViewManualValue.text = newValue
                Timber.d("TAG New Value %s", newValue)
            }


        })


    }

    /**
     * Sorts listOfHits ascending in place and returns its last element as text, which is the
     * largest value; nulls sort first. Example: 3, null, 7 becomes null, 3, 7 and returns "7". An
     * empty list returns "0", which calibrateProgress ignores, so the image stays put.
     */
    fun sortList(): String {

        if (listOfHits.size > 0) {
            if (listOfHits.size > 1) {
                listOfHits.sortBy { it }
            }
            return Iterables.getLast(listOfHits, null).toString()
        }
        return "0"
    }

    /**
     * For each emission of the connection observable, sends the pairing command and maps its
     * acknowledgement to true; on success the keep-alive timer starts. On error, the dialog's yes
     * button calls connect() again.
     */
    fun reconnectAndKeepAlive() {
        Timber.d("TAG AllowUserPairing command ")
        connection?.getConnectionObservable()
                ?.concatMap {
                    val allowUserPairing = EmptyResModel()
                    Timber.d("TAG Sending allow user")
                    sendAllowUserPairingCommandObservable()
                            .toObservable()
                }
                ?.concatMap {
                    Observable.just(true)
                }!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            Timber.d("TAG AllowUserPairing command done - On ACK Received")
                            runKeepAlive(true)

                        },
                        { e ->
                            showErrorMessage(
                                    R.string.error_connecting,
                                    R.string.wss_select_pairing_error
                                            )
                            Timber.e(e, "Device Error =(")
                        }
                           )


    }


    private fun sendAllowUserPairingCommandObservable(): Single<EmptyResModel> {
        Timber.d("TAG AllowUserPairing command Sending")
        // The manager instance for this address is fetched again here rather than read from the
        // connection field.
        val thisWss = BluetoothConnectionManager.getInstance(bleClient, deviceMacAddress)
        return AllowUserPairingCommand(thisWss).getSendCommandObservable(null)
    }


    /**
     * The same pairing chain as reconnectAndKeepAlive, but left unsubscribed so the timer can
     * subscribe; it emits true for each acknowledgement.
     */
    fun connectKeepAliveObservable(): Observable<Boolean> = connection?.getConnectionObservable()
            ?.concatMap {
                val allowUserPairing = false
                Timber.d("TAG Is connectKeepAliveObservable set")
                AllowUserPairingCommand(BluetoothConnectionManager.getInstance(bleClient, deviceMacAddress))
                        .getSendCommandObservable(null)
                        .toObservable()
                        .concatMap {
                            Observable.just(true)
                        }
            }!!


    /**
     * With true, it replaces the timer with a new 48-second one whose finish sends the pairing
     * command and, on acknowledgement, calls runKeepAlive(true) again. The command repeats every
     * 48 seconds plus its round trip until runKeepAlive(false) cancels the current timer. A failed
     * command only logs and ends the loop.
     */
    fun runKeepAlive(status: Boolean) {
        Timber.d("TAG Is run keep Alive set to %s", status)
        if (status) {
            // Cancelling first keeps only one timer running, even when a callback restarts
            // keep-alive while a timer is active.
            if (this::countDownTimer.isInitialized) countDownTimer.cancel()
            countDownTimer = object : CountDownTimer(waitTimeForReconnectWss, countDownInterval) {

                override fun onTick(leftTimeInMilliseconds: Long) {
                }

                override fun onFinish() {
                    connectKeepAliveObservable()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    { result ->
                                        runKeepAlive(true)

                                        isRunningKeepAlive = true
                                        Timber.d("TAG Is runkeepAlive set to true")
                                    },
                                    { e -> Timber.e(e, "Device Error for RunKeepAlive") }
                                       )

                }
            }
            countDownTimer.start()
            isRunningKeepAlive = true


        } else {
            countDownTimer.cancel()
            Timber.d("TAG Is runkeepAlive set to False")
            isRunningKeepAlive = false
        }
    }


    // Sets the title
    private fun navBarSetup(chanelLevel: String) {

        // Any other channel value leaves the layout's own title in place.
        when (chanelLevel) {
            "WARNING" -> {
                navigation_bar.setTitle(R.string.wss_calibration_nav_title_warn)
            }

            "ALARM" -> {
                navigation_bar.setTitle(R.string.wss_calibration_nav_title_full)
            }

            "TILT" -> {
                navigation_bar.setTitle(R.string.wss_calibration_nav_title_tilt)
            }
        }

    }


    // Up date image of the calibration view
    internal fun calibrateProgress(value: String) {
        // Maps "1" to "15" onto the matching calibration drawable; any other text, including "0"
        // from an empty hit list, leaves the current image unchanged.
        when (value) {

            "1" -> {
                imageViewCalibView.setImageDrawable(getDrawable(R.drawable.ic_calib1))
            }
            "2" -> {
                imageViewCalibView.setImageDrawable(getDrawable(R.drawable.ic_calib2))
            }
            "3" -> {
                imageViewCalibView.setImageDrawable(getDrawable(R.drawable.ic_calib3))
            }
            "4" -> {
                imageViewCalibView.setImageDrawable(getDrawable(R.drawable.ic_calib4))
            }
            "5" -> {
                imageViewCalibView.setImageDrawable(getDrawable(R.drawable.ic_calib5))
            }
            "6" -> {
                imageViewCalibView.setImageDrawable(getDrawable(R.drawable.ic_calib6))
            }
            "7" -> {
                imageViewCalibView.setImageDrawable(getDrawable(R.drawable.ic_calib7))
            }
            "8" -> {
                imageViewCalibView.setImageDrawable(getDrawable(R.drawable.ic_calib8))
            }
            "9" -> {
                imageViewCalibView.setImageDrawable(getDrawable(R.drawable.ic_calib9))
            }
            "10" -> {
                imageViewCalibView.setImageDrawable(getDrawable(R.drawable.ic_calib10))
            }
            "11" -> {
                imageViewCalibView.setImageDrawable(getDrawable(R.drawable.ic_calib11))
            }
            "12" -> {
                imageViewCalibView.setImageDrawable(getDrawable(R.drawable.ic_calib12))
            }

            "13" -> {
                imageViewCalibView.setImageDrawable(getDrawable(R.drawable.ic_calib13))
            }
            "14" -> {
                imageViewCalibView.setImageDrawable(getDrawable(R.drawable.ic_calib14))
            }
            "15" -> {
                imageViewCalibView.setImageDrawable(getDrawable(R.drawable.ic_calib15))
            }
        }

    }

    //Up date image of the arrow bar
    private fun calibrateBarProgress(value: String) {
        // Same mapping as calibrateProgress, for the arrow bar; values outside "1" to "15" change
        // nothing.
        when (value) {

            "1" -> {
                imageViewBar.setImageDrawable(getDrawable(R.drawable.ic_arrow1))
            }
            "2" -> {
                imageViewBar.setImageDrawable(getDrawable(R.drawable.ic_arrow2))
            }
            "3" -> {
                imageViewBar.setImageDrawable(getDrawable(R.drawable.ic_arrow3))
            }
            "4" -> {
                imageViewBar.setImageDrawable(getDrawable(R.drawable.ic_arrow4))
            }
            "5" -> {
                imageViewBar.setImageDrawable(getDrawable(R.drawable.ic_arrow5))
            }
            "6" -> {
                imageViewBar.setImageDrawable(getDrawable(R.drawable.ic_arrow6))
            }
            "7" -> {
                imageViewBar.setImageDrawable(getDrawable(R.drawable.ic_arrow7))
            }
            "8" -> {
                imageViewBar.setImageDrawable(getDrawable(R.drawable.ic_arrow8))
            }
            "9" -> {
                imageViewBar.setImageDrawable(getDrawable(R.drawable.ic_arrow9))
            }
            "10" -> {
                imageViewBar.setImageDrawable(getDrawable(R.drawable.ic_arrow10))
            }
            "11" -> {
                imageViewBar.setImageDrawable(getDrawable(R.drawable.ic_arrow11))
            }
            "12" -> {
                imageViewBar.setImageDrawable(getDrawable(R.drawable.ic_arrow12))
            }

            "13" -> {
                imageViewBar.setImageDrawable(getDrawable(R.drawable.ic_arrow13))
            }
            "14" -> {
                imageViewBar.setImageDrawable(getDrawable(R.drawable.ic_arrow14))
            }
            "15" -> {
                imageViewBar.setImageDrawable(getDrawable(R.drawable.ic_arrow15))
            }
        }

    }

    /**
     * WSS:: Connecting to Wss
     */
    fun connect() {
        Timber.d("TAG connect WSS To Calibrate")
        mIsConnecting = true


        // Assigned before the state check, so the field is set even when the connection doesn't
        // proceed.
        connection = BluetoothConnectionManager.getInstance(bleClient, deviceMacAddress)

        // Check Bluetooth
        var connectionProceed = true
        when (bleClient.state) {
            RxBleClient.State.BLUETOOTH_NOT_AVAILABLE -> {
                mIsConnecting = false

                Timber.d("Bluetooth not available")
                currentAlertDialog?.dismiss()
                currentAlertDialog = AlertDialog.Builder(this@WssSensorCalibrationActivity)
                        .setTitle(R.string.bluetooth_not_available)
                        .setMessage(R.string.bluetooth_not_available_message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.yes) { dialog, _ ->
                            dialog.dismiss()
                            // Without Bluetooth hardware the only choice is to leave the screen.
                            finish()
                        }
                        .show()
                connectionProceed = false
            }
            RxBleClient.State.BLUETOOTH_NOT_ENABLED -> {
                mIsConnecting = false

                Timber.d("Bluetooth not enabled")
                currentAlertDialog?.dismiss()
                currentAlertDialog = AlertDialog.Builder(this@WssSensorCalibrationActivity)
                        .setTitle(R.string.bluetooth_deactivated)
                        .setMessage(R.string.bluetooth_deactivated_message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok) { dialog, _ ->
                            dialog.dismiss()
                            // OK retries from the top, so the state is checked again once the user
                            // has turned Bluetooth on.
                            connect()
                        }
                        .setNegativeButton(R.string.cancel) { dialog, _ ->
                            dialog.dismiss()
                            finish()
                        }
                        .show()
                connectionProceed = false
            }
        else -> {
            Timber.d("Everything is ok with WSS")
        }
        }
        if (connectionProceed) {
            try {
                // Connection failures can arrive through this callback or be thrown at once; both
                // paths dispose the manager instance for this address and show the same dialog.
                connection!!.connectInstallerMode(connectedCallback = { onConnected() }
                        , errorConnectingCallback = { t ->
                    Timber.e(t, "TAG Wss Error - connection!!.connect")
                    connection?.let { BluetoothConnectionManager.disposeInstance(it.deviceMacAddress) }
                    mIsConnecting = false

                    currentAlertDialog?.dismiss()
                    currentAlertDialog = AlertDialog.Builder(this)
                            .setTitle(R.string.error_connecting)
                            .setMessage(R.string.error_connecting_message)
                            .setCancelable(false)
                            .setPositiveButton(R.string.yes) { dialog, _ -> dialog.dismiss() }
                            .setNegativeButton(R.string.no) { dialog, _ ->
                                dialog.dismiss()
                                finish()
                            }
                            .show()
                })
            } catch (t: Throwable) {
                // Same handling as the error callback, for a failure thrown when the connection
                // starts.
                Timber.e(t, "TAG Wss Error - connection!!.connect Not Working")
                connection?.let { BluetoothConnectionManager.disposeInstance(it.deviceMacAddress) }
                mIsConnecting = false

                currentAlertDialog?.dismiss()
                currentAlertDialog = AlertDialog.Builder(this)
                        .setTitle(R.string.error_connecting)
                        .setMessage(R.string.error_connecting_message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.yes) { dialog, _ -> dialog.dismiss() }
                        .setNegativeButton(R.string.no) { dialog, _ ->
                            dialog.dismiss()
                            finish()
                        }
                        .show()
            }
        }

    }

    /**
     * Callback method invoked when the bluetooth connection is successful
     */
    private fun onConnected() {
        mIsConnecting = false
        mLostConnection = false

        Timber.d("TAG Wss onConnected can calibrate")


        // Notify the view that connection has been established
        connectionStatusObservable.onNext(true)

        //Run Keep Alive
        val thisWss = BluetoothConnectionManager.getInstance(bleClient, deviceMacAddress)
        AllowUserPairingCommand(thisWss).getSendCommandObservable(null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { result -> runKeepAlive(true)
                            Timber.d("TAG Is run keep Alive set to true")

                        },
                        { e ->
                            showErrorMessage(
                                    R.string.error_connecting,
                                    R.string.wss_select_pairing_error
                                            )
                            Timber.e(e, "Device Error For Allow User Pairing CMD")
                        }
                          )
    }


    /**
     * Informational dialog; both buttons only dismiss it, so the scan that starts beside it runs
     * either way.
     */
    protected fun showMessage(titleId: Int, messageId: Int) {
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(this)
                .setTitle(titleId)
                .setMessage(messageId)
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
                .show()
    }

    /**
     * Yes calls connect() again before dismissing; no just closes the dialog.
     */
    protected fun showErrorMessage(titleId: Int, messageId: Int) {
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(this)
                .setTitle(titleId)
                .setMessage(messageId)
                .setPositiveButton(R.string.yes) { dialog, _ ->
                    connect()
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
                .show()
    }

    override fun onDestroy() {
        // Stops the scan and the keep-alive timer, then releases every Bluetooth manager
        // instance before the activity is torn down.
        compositeDisposable.dispose()
        // Guarded because runKeepAlive(false) needs the timer to have been created.
        if (isRunningKeepAlive) {
            runKeepAlive(false)
        }
        BluetoothConnectionManager.disposeAllInstances()
        super.onDestroy()
    }


}
