/*
 * A calibration screen for one sensor channel. It shows the stored level, and it takes a new value
 * either from a Bluetooth scan of reported values or from a manual seek bar, then hands the chosen
 * value to the hosting activity. Test starts a scan whose values fill valuesList and redraw an
 * image. Then checkForResults, run after 16 seconds or on Save, shows the last value and raises an
 * alert icon if it reaches the stored level. Cancel sends a stop command for test mode, after a
 * warning if nothing was saved, and then swaps back to the previous fragments.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.wss

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.deviceConfiguration.DeviceConfigurationActivity
import co.renrorio.directed.directlink.presentation.helpers.BLESingletron

import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.BluetoothDeviceSearch
import com.norlera.directfirmware.bluetooth.commands.TestModeSensorCommand
import com.norlera.directfirmware.bluetooth.model.req.TestModeSensorReqModel
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_wss_sensor_test.*

import timber.log.Timber

class WssCalibrationFragment : Fragment() {
    /**
     * True only between the delayed display of the alert icon and a Save or Cancel that hides it
     * again.
     */
    var alarmOnisVisible = false
    /**
     * Set by Save and never reset here; it decides whether Cancel warns before leaving.
     */
    var saveWasSet = false
    lateinit var bleClient: RxBleClient
    private lateinit var mHandler: Handler
    lateinit var deviceSearch: BluetoothDeviceSearch
    /**
     * Holds at most the current scan subscription; it is cleared before each new test, on Save, on
     * Cancel and when the view is torn down.
     */
    protected var compositeDisposable = CompositeDisposable()
    /**
     * A copy of the stored value taken when the view is created; checkForResults compares scan
     * results against it with toInt, so non-numeric text throws there.
     */
    var chanelLevel = ""
    var calibrationNewValue = ""
    /**
     * Every value reported since the last Test press; only the last one is ever used.
     */
    var valuesList: ArrayList<Int> = arrayListOf()
    var deviceSensorValue = 0
    /**
     * The last string passed to calibrateProgress, not only scan values: it becomes "0" when a
     * test starts and the last list value when results are checked.
     */
    var sensorValueRepported = ""
    var connection: BluetoothConnectionManager? = null
    /**
     * Throws if the fragment is detached or the host is not a DeviceConfigurationActivity.
     */
    val parent: DeviceConfigurationActivity
        get() = activity!! as DeviceConfigurationActivity


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_wss_sensor_test, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Holds only the timed results check, so Save, Test and onDestroyView can cancel it.
        mHandler =  Handler()
        chanelLevel = parent.deviceDataModel.selectedValue

        bleClient = activity?.applicationContext?.let { BLESingletron.getRxBleClientInstance(it) }!!
        deviceSearch = BluetoothDeviceSearch(bleClient)


        buttonSaveValue.isClickable = true
        buttonSaveValue.setOnClickListener {
            // Drops the pending 16-second check so it cannot run again after the results are read
            // here.
            mHandler.removeCallbacksAndMessages(null)
            checkForResults()
            stopScan()
            scanProgressBar.visibility = View.VISIBLE
            // Posted on a new Handler rather than mHandler, so clearing mHandler does not cancel
            // the green tint.
            Handler().postDelayed({
                scanProgressBar.visibility = View.INVISIBLE
                buttonSaveValue.background.setTint(ContextCompat.getColor(requireContext(), R.color.wss_config_green))
            }, 2000)
            saveWasSet = true
            //turns off alert icon
            if(alarmOnisVisible) {
                imageView_alarmOn.visibility = View.INVISIBLE
                alarmOnisVisible = false
            }

            //sends new value
            if( parent.deviceDataModel.proteryName  == "TILT") {
                if (!sensorValueRepported.isNullOrEmpty()) {
                    parent.passData(sensorValueRepported)
                    return@setOnClickListener
                }
            }
            val sensorValueText = textViewSensorValue.text.toString()
            val manualValueText = textViewManualValue.text.toString()
            // Example: stored "8", sensor text "8", manual "5" gives "5"; once a test shows sensor
            // "11", "11" wins even if the manual value moved.
            calibrationNewValue =
                    if (manualValueText != parent.deviceDataModel.selectedValue && sensorValueText == parent.deviceDataModel.selectedValue)
                        manualValueText
                    else
                        sensorValueText

            parent.passData(calibrationNewValue)
        }

        buttonCancel.setOnClickListener {
            //turns off alert icon
            if(alarmOnisVisible) {
                imageView_alarmOn.visibility = View.INVISIBLE
                alarmOnisVisible = false
            }
            // Without a save, leaving needs confirmation in a dialog that only its buttons can
            // close; it replaces any dialog the activity tracks.
            if(!saveWasSet) {
                parent.currentAlertDialog?.dismiss()
                parent.currentAlertDialog = AlertDialog.Builder(requireContext())
                    .setTitle(R.string.warning)
                    .setMessage(R.string.back_btn_warning_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.cancel) { dialogInterface: DialogInterface, _: Int ->
                        dialogInterface.dismiss()
                    }
                    .setNegativeButton(R.string.finish) { dialogInterface: DialogInterface, _: Int ->
                        dialogInterface.dismiss()
                        // Only "finish" leaves the screen, ending test mode as a leave after a save
                        // does. The positive "cancel" button just closes the dialog and keeps the
                        // calibration open.
                        sendTestModeStopCheck()
                    }
                    .show()
            } else {
                sendTestModeStopCheck()
            }
            // Runs right after the dialog is shown, whichever button is pressed later.
            stopScan()
        }

        buttonTestSensor.isClickable = true
        buttonTestSensor.setOnClickListener {
            mHandler.removeCallbacksAndMessages(null)
            valuesList.clear()
            scanProgressBar.visibility = View.VISIBLE
            // Resets both the image and sensorValueRepported to "0" for the new run.
            calibrateProgress("0" )
            // TILT gets no timed check; its result is read only when Save calls checkForResults.
            if(parent.deviceDataModel.proteryName != "TILT") {
                mHandler.postDelayed({
                    checkForResults()
                }, 16000)
            }

            // Disposes any earlier scan so only one subscription feeds valuesList.
            compositeDisposable.clear()
            compositeDisposable.add(
                deviceSearch.startScanReportValue(listOf("DEIP"), parent.deviceDataModel.deviceMacAddress, 7)
                    .retry(2)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({

                        Timber.d("TAG Reported Value: Returns  %s", "${it.reportValue}")
                        valuesList.add(it.reportValue!!)
                        // Values 0 to 15 change the image; any other value leaves it as it is but
                        // still becomes sensorValueRepported.
                        calibrateProgress("${it.reportValue}")

                    }, {
                        Timber.e(it, "Scan Device Error =(")

                    })
            )
        }



        calibrateProgress("0")
        calibrateBarProgress(parent.deviceDataModel.selectedValue)

        navBarSetup(parent.deviceDataModel.channelSlected)

        textViewSensorValue.text = parent.deviceDataModel.selectedValue
        textViewManualValue.text = parent.deviceDataModel.selectedValue
        // toFloat throws if the stored value is not numeric.
        indicatorSeekBarManual.setProgress( parent.deviceDataModel.selectedValue.toFloat())
        indicatorSeekBarManual.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                // A progress of 0 is shown as "1", so the manual text never goes below 1, though
                // the seek bar itself stays at 0.
                if (seekBar!!.progress.toString() == "0"){
                    textViewManualValue.text = "1"
                } else
                    textViewManualValue.text = seekBar.progress.toString()
            }
        })
    }

    internal fun checkForResults() {
        scanProgressBar.visibility = View.INVISIBLE
        // Both sortList calls return the same last element, since nothing changes the list in
        // between.
        calibrateProgress(sortList())

        deviceSensorValue = sortList().toInt()
        textViewSensorValue.text = deviceSensorValue.toString()
        //if it's above alert show, this goes away when save is set

        if (deviceSensorValue >= chanelLevel.toInt()) {
            showAlertIcon()
        }
    }

    private fun showAlertIcon(){
        //show siren
        Handler().postDelayed({
            imageView_alarmOn.visibility = View.VISIBLE
            imageView_alarmOn.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.shake))
            alarmOnisVisible = true
        }, 600)
    }


    private fun navBarSetup(channel: String){
        // Any other channel string leaves the action bar title unchanged.
        when(channel){
            "Warning" -> parent.supportActionBar?.setTitle(R.string.wss_calibration_nav_title_warn)
            "Tilt"    -> parent.supportActionBar?.setTitle(R.string.wss_calibration_nav_title_tilt)
            "Alarm"    -> parent.supportActionBar?.setTitle(R.string.wss_calibration_nav_title_full)
        }
    }

    internal fun calibrateProgress(value: String) {
        sensorValueRepported = value
        // Only "0" to "15" map to an image; any other string keeps the current one.
        when (value) {
            "0" -> imageViewCalibView.setImageResource(R.drawable.ic_calib0)
            "1" -> imageViewCalibView.setImageResource(R.drawable.ic_calib1)
            "2" -> imageViewCalibView.setImageResource(R.drawable.ic_calib2)
            "3" -> imageViewCalibView.setImageResource(R.drawable.ic_calib3)
            "4" -> imageViewCalibView.setImageResource(R.drawable.ic_calib4)
            "5" -> imageViewCalibView.setImageResource(R.drawable.ic_calib5)
            "6" -> imageViewCalibView.setImageResource(R.drawable.ic_calib6)
            "7" -> imageViewCalibView.setImageResource(R.drawable.ic_calib7)
            "8" -> imageViewCalibView.setImageResource(R.drawable.ic_calib8)
            "9" -> imageViewCalibView.setImageResource(R.drawable.ic_calib9)
            "10" -> imageViewCalibView.setImageResource(R.drawable.ic_calib10)
            "11" -> imageViewCalibView.setImageResource(R.drawable.ic_calib11)
            "12" -> imageViewCalibView.setImageResource(R.drawable.ic_calib12)
            "13" -> imageViewCalibView.setImageResource(R.drawable.ic_calib13)
            "14" -> imageViewCalibView.setImageResource(R.drawable.ic_calib14)
            "15" -> imageViewCalibView.setImageResource(R.drawable.ic_calib15)
        }
    }
    private fun calibrateBarProgress(value: String) {
        // The mapping is reversed: "1" shows arrow15 and "15" shows arrow1; "0" and other strings
        // change nothing.
        when (value) {
            "1" -> imageViewBar.setImageResource(R.drawable.ic_arrow15)
            "2" -> imageViewBar.setImageResource(R.drawable.ic_arrow14)
            "3" -> imageViewBar.setImageResource(R.drawable.ic_arrow13)
            "4" -> imageViewBar.setImageResource(R.drawable.ic_arrow12)
            "5" -> imageViewBar.setImageResource(R.drawable.ic_arrow11)
            "6" -> imageViewBar.setImageResource(R.drawable.ic_arrow10)
            "7" -> imageViewBar.setImageResource(R.drawable.ic_arrow9)
            "8" -> imageViewBar.setImageResource(R.drawable.ic_arrow8)
            "9" -> imageViewBar.setImageResource(R.drawable.ic_arrow7)
            "10" -> imageViewBar.setImageResource(R.drawable.ic_arrow6)
            "11" -> imageViewBar.setImageResource(R.drawable.ic_arrow5)
            "12" -> imageViewBar.setImageResource(R.drawable.ic_arrow4)
            "13" -> imageViewBar.setImageResource(R.drawable.ic_arrow3)
            "14" -> imageViewBar.setImageResource(R.drawable.ic_arrow2)
            "15" -> imageViewBar.setImageResource(R.drawable.ic_arrow1)
        }
    }

    /**
     * Returns the most recent report, not a sorted or averaged one, and "0" when the list is
     * empty.
     */
    fun sortList() :String {
            if (!valuesList.isNullOrEmpty()) {
                Timber.d("TAG getting new list last %s", valuesList[valuesList.lastIndex])
                return valuesList[valuesList.lastIndex].toString()
            } else {
                return "0"
            }
    }

    override fun onDestroyView() {
        // A test's pending read of the results would find the views gone.
        mHandler.removeCallbacksAndMessages(null)
        compositeDisposable.clear()
        super.onDestroyView()
    }

    /**
     * Stops only the scan; unlike onDestroyView, it leaves any timed results check pending.
     */
    internal fun stopScan() {
        compositeDisposable.clear()
    }

    fun showMessage(titleId: Int, messageId: Int)    {
        parent.currentAlertDialog?.dismiss()
        // Replaces any dialog the activity tracks; both buttons only dismiss it.
        parent.currentAlertDialog = AlertDialog.Builder(requireContext())
            .setTitle(titleId)
            .setMessage(messageId)
            .setPositiveButton(R.string.ok) { dialogInterface: DialogInterface, _: Int ->
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.no) { dialogInterface: DialogInterface, _: Int ->
                dialogInterface.dismiss()
            }
            .show()
    }



    fun sendTestModeStopCheck() {
        // Stays visible until the delayed block in sendStopTestModeCmd hides it.
        scanProgressBar.visibility = View.VISIBLE

        val btState = parent.connection?.device?.connectionState
        // When not connected, it asks the activity to connect and waits a fixed 3 seconds before
        // sending, without checking the state again; the screen is left about 6 seconds after the
        // tap.
        if (btState == RxBleConnection.RxBleConnectionState.CONNECTED){
            sendStopTestModeCmd()
        } else {
            parent.connect()
            Handler().postDelayed({
                sendStopTestModeCmd()
            }, 3000)
        }
    }
    fun sendStopTestModeCmd(){
        val model = TestModeSensorReqModel()
        model.value = 0x00
        // Whatever its result, the delayed block below leaves the screen; leaving here too would
        // leave that block a view that is gone.
        TestModeSensorCommand(parent.connection!!).sendCommandAsync(
            model,
            {
            },
            {
                // A failure is only logged; the screen is still left by the block below.
                Timber.d("Error sending stop test mode")
            },
            3
        )
        // Leaves 3 seconds after sending, whether or not the command succeeded.
        Handler().postDelayed({
            scanProgressBar.visibility = View.INVISIBLE
            parent.swapBackFragments()
        }, 3000)
    }
}
