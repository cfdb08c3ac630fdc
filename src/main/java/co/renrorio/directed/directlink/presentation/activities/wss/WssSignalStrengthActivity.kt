/*
 * Shows a signal-strength meter for one Bluetooth device whose address and first reading come in
 * as intent extras. onCreate sets up the screen and takes the shared RxBleClient and a
 * BluetoothConnectionManager for that address. The button sends a GeneralInfoCommand, and
 * setSignalState maps the reply onto a level of WssSignalStrenghView. connect checks the adapter
 * state before calling connectInstallerMode; on success, onConnected fills DataModel and emits
 * true on connectionStatusObservable. Every dialog is kept in currentAlertDialog, so showing a new
 * one first dismisses the last, and onDestroy disposes every manager instance.
 */
package co.renrorio.directed.directlink.presentation.activities.wss

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.WindowManager
import android.widget.Button

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.components.WssSignalStrenghView
import co.renrorio.directed.directlink.presentation.helpers.BLESingletron
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar

import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.commands.GeneralInfoCommand
import com.norlera.directfirmware.bluetooth.model.req.EmptyReqModel
import com.norlera.directfirmware.bluetooth.model.res.GeneralInfoResModel
import com.polidea.rxandroidble2.RxBleClient

import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class WssSignalStrengthActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate; connect and the manager lookup rely on it, so neither may run before
     * onCreate.
     */
    lateinit var bleClient: RxBleClient
    /**
     * Set in onCreate and replaced in connect; getMasterStrength dereferences it with !!, so it
     * must be set before the button is pressed.
     */
    var connection: BluetoothConnectionManager? = null
    var currentAlertDialog: AlertDialog? = null
    /**
     * Initial reading from the "extra_items" extra, defaulting to 1, which setSignalState shows as
     * level 2.
     */
    var deviceRSSI: Int = 0
    var isCancelled: Boolean = false
    /**
     * True only while a connect attempt is pending; every outcome of connect sets it back to
     * false.
     */
    var mIsConnecting: Boolean = false
    var mLostConnection: Boolean = false
    private var backIsAllowed = true

    /**
     * Holds the device address, name and the last general-info reply for this screen.
     */
    var deviceDataModel = DataModel()
    /**
     * Subjects of this kind deliver only to current subscribers; onConnected pushes true here.
     */
    val connectionStatusObservable: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    /**
     * Keeps its initial value when the address extra is absent, and that value is still passed to
     * getInstance below.
     */
    var deviceMacAddress = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display awake while the user watches the meter.
        window!!.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(R.layout.fragment_wss_signial_strength)
        val navigationBar = findViewById<NavigationBar>(R.id.navigation_bar)
        navigationBar.setOnHelpButtonClickListener(View.OnClickListener { showMessage(R.string.wss_master_signal_help_title, R.string.wss_master_signal_help_dialog) })

        val wssSignalStrengthView = this.findViewById<WssSignalStrenghView>(R.id.wssSignalStrenghView)
        // Hidden until the button is pressed, though setSignalState below may already set its
        // level from the intent extra.
        wssSignalStrengthView.visibility = View.INVISIBLE

        if(intent.hasExtra("extra_mac_address")) {
            deviceMacAddress = intent.getStringExtra("extra_mac_address")
            deviceDataModel.deviceMacAddress = deviceMacAddress
            deviceRSSI = intent.getIntExtra("extra_items", 1)
            setSignalState(deviceRSSI)
        }
        bleClient = BLESingletron.getRxBleClientInstance(applicationContext)
        // The manager is looked up by address, so it is tied to the device passed in the intent.
        connection = BluetoothConnectionManager.getInstance(bleClient, deviceMacAddress)

        val wssSignalButton = this.findViewById<Button>(R.id.wss_signal_button)
        wssSignalButton.setOnClickListener({
            // Read before the label is changed below, so on the first click this is the layout's
            // original text.
            val name = wssSignalButton.text.toString()
            val wssSignalStrengthView = this.findViewById<WssSignalStrenghView>(R.id.wssSignalStrenghView)
            wssSignalStrengthView.visibility = View.VISIBLE
            // Each press reveals the meter and asks the device for a fresh reading.
            getMasterStrength()
            findViewById<Button>(R.id.wss_signal_button).setText(R.string.wss_master_signal_button_refresh)
            // When the current label equals "Refresh", a second getMasterStrength request is sent
            // after the first.
            if(name.equals("Refresh")) {
                getMasterStrength()
            }
        })
    }

    /**
     * Maps a raw reading to a meter level: 0 and -127 give 1, 1 and 50 give 2, 100 gives 3, 200
     * gives 4 and 255 gives 5. Any other value, such as 150, matches no branch and leaves the
     * previous level showing.
     */
    fun setSignalState(signal:Int) {
        backIsAllowed = true
        when(signal) {
            50 -> {
                val wssSignalStrengthView = this.findViewById<WssSignalStrenghView>(R.id.wssSignalStrenghView)
                wssSignalStrengthView.signalStrength = 2
            }
            100 -> {
                val wssSignalStrengthView = this.findViewById<WssSignalStrenghView>(R.id.wssSignalStrenghView)
                wssSignalStrengthView.signalStrength = 3
            }
            200 -> {
                val wssSignalStrengthView = this.findViewById<WssSignalStrenghView>(R.id.wssSignalStrenghView)
                wssSignalStrengthView.signalStrength = 4
            }
            255 -> {
                val wssSignalStrengthView = this.findViewById<WssSignalStrenghView>(R.id.wssSignalStrenghView)
                wssSignalStrengthView.signalStrength = 5
            }
            1 -> {
                val wssSignalStrengthView = this.findViewById<WssSignalStrenghView>(R.id.wssSignalStrenghView)
                wssSignalStrengthView.signalStrength = 2
            }
            0 -> {
                val wssSignalStrengthView = this.findViewById<WssSignalStrenghView>(R.id.wssSignalStrenghView)
                wssSignalStrengthView.signalStrength = 1
            }
            -127 -> {
                val wssSignalStrengthView = this.findViewById<WssSignalStrenghView>(R.id.wssSignalStrenghView)
                wssSignalStrengthView.signalStrength = 1
            }

        }
    }
    /**
     * Replaces any open dialog with an informational one; both buttons only dismiss it.
     */
    protected fun showMessage(titleId: Int, messageId: Int) {
        if (currentAlertDialog != null) {
            currentAlertDialog!!.dismiss()
        }
        currentAlertDialog = AlertDialog.Builder(this)
                .setTitle(titleId)
                .setMessage(messageId)
                .setPositiveButton(R.string.ok, DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
                .setNegativeButton(R.string.no, DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
                .show()
    }
    /**
     * Same as showMessage but with yes/no buttons, which also only dismiss.
     */
    protected fun showErrorMessage(titleId: Int, messageId: Int) {
        if (currentAlertDialog != null) {
            currentAlertDialog!!.dismiss()
        }
        currentAlertDialog = AlertDialog.Builder(this)
                .setTitle(titleId)
                .setMessage(messageId)
                .setPositiveButton(R.string.yes, DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
                .setNegativeButton(R.string.no, DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
                .show()
    }



    /**
     * Sends an empty general-info request over the current connection. On success the reply is
     * stored and its masterStrengthSignal drives setSignalState; the !! there throws if that field
     * is null. On failure the meter is hidden and an error dialog is shown.
     */
    fun getMasterStrength() {
        GeneralInfoCommand(connection!!).sendCommandAsync(
                EmptyReqModel(),
                { res ->
                    Timber.d("GOT %s ", res.masterStrengthSignal)
                    deviceDataModel.generalInfoModel = res
                    setSignalState(res.masterStrengthSignal!!)
                },
                { error ->
                    Timber.e(error, "Failed to load gen info")
                    findViewById<WssSignalStrenghView>(R.id.wssSignalStrenghView).visibility = View.INVISIBLE
                    showErrorMessage(R.string.error_connecting, R.string.error_connecting_message)
                }
        )


    }

    /**
     * Resets the attempt flags and rebuilds the manager from deviceDataModel's address. It
     * proceeds only if the adapter state allows it, and any failure offers a retry that calls
     * connect again or finishes the activity.
     */
    fun connect() {
        Timber.d("connect WSS")
        mIsConnecting = true
        isCancelled = false
        connection = BluetoothConnectionManager.getInstance(bleClient, deviceDataModel.deviceMacAddress)
        // Cleared by the two unusable adapter states; any other state lets the connection attempt
        // go ahead.
        var okToProceed: Boolean = true
        val state = bleClient.getState()
        when (state) {
            RxBleClient.State.BLUETOOTH_NOT_AVAILABLE -> {
                // basically no functionality will work here
                okToProceed = false
                mIsConnecting = false
                Timber.d("Bluetooth not available")
                if (currentAlertDialog != null) {
                    currentAlertDialog!!.dismiss()
                }
                currentAlertDialog = AlertDialog.Builder(this)
                        .setTitle(R.string.bluetooth_not_available)
                        .setMessage(R.string.bluetooth_not_available_message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.yes, { dialog, which ->
                            dialog.dismiss()
                            // The dialog cannot be cancelled, so the only way out is closing the
                            // screen.
                            finish()
                        })
                        .show()
            }
            RxBleClient.State.BLUETOOTH_NOT_ENABLED -> {
                // Bluetooth is not enabled :)
                okToProceed = false
                mIsConnecting = false
                Timber.d("Bluetooth not enabled")
                if (currentAlertDialog != null) {
                    currentAlertDialog!!.dismiss()
                }
                currentAlertDialog = AlertDialog.Builder(this)
                        .setTitle(R.string.bluetooth_deactivated)
                        .setMessage(R.string.bluetooth_deactivated_message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok, { dialog, which ->
                            dialog.dismiss()
                            // Retrying calls connect again, which rechecks the adapter state from
                            // the start.
                            connect()
                        })
                        .setNegativeButton(R.string.cancel, { dialog, which ->
                            dialog.dismiss()
                            finish()
                        })
                        .show()
            }

            else -> {
                Timber.d("Everything is ok with WSS")
            }
        }
        if (okToProceed) {
            try {
                // Errors reported through the callback and errors thrown synchronously get the
                // same handling below.
                connection!!.connectInstallerMode (
                        {
                            onConnected()
                        },
                        { throwable ->
                            Timber.e(throwable, "Wss Error - connection!!.connect")
                            if (connection != null) {
                                // Disposes the manager registered for this address before offering
                                // a retry, which calls getInstance again.
                                BluetoothConnectionManager.disposeInstance(connection!!.deviceMacAddress)
                            }

                            mIsConnecting = false
                            if (currentAlertDialog != null) {
                                currentAlertDialog!!.dismiss()
                            }
                            currentAlertDialog = AlertDialog.Builder(this)
                                    .setTitle(R.string.error_connecting)
                                    .setMessage(R.string.error_connecting_message)
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.yes, { dialog, which ->
                                        dialog.dismiss()
                                        connect()
                                    })
                                    .setNegativeButton(R.string.no, { dialog, which ->
                                        dialog.dismiss()
                                        finish()
                                    })
                                    .show()
                        }
                )
            }
            catch (te: Throwable) {
                // Mirrors the asynchronous error path: dispose the instance, clear the flag, then
                // ask whether to retry.
                Timber.e(te, "Wss Error - connection!!.connect")
                if(connection != null) {
                    BluetoothConnectionManager.disposeInstance(connection!!.deviceMacAddress)
                }

                mIsConnecting = false
                if (currentAlertDialog != null) {
                    currentAlertDialog!!.dismiss()
                }
                currentAlertDialog = AlertDialog.Builder(this)
                        .setTitle(R.string.error_connecting)
                        .setMessage(R.string.error_connecting_message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.yes, DialogInterface.OnClickListener { dialog, which ->
                            dialog.dismiss()
                            connect()
                        })
                        .setNegativeButton(R.string.no, DialogInterface.OnClickListener { dialog, which ->
                            dialog.dismiss()
                            finish()
                        })
                        .show()
            }
        }
    }


    /**
     * Clears the connecting and lost-connection flags, records the device name, falling back to an
     * empty name when the device or its name is null, then tells subscribers the link is up.
     */
    private fun onConnected() {
        mIsConnecting = false
        mLostConnection = false
        Timber.d("Wss onConnected")

        deviceDataModel.deviceName = connection?.device?.name ?: ""
        connectionStatusObservable.onNext(true)

    }


    override fun onDestroy() {
        // Disposes every manager instance, not only the one for this address, before the activity
        // is torn down.
        BluetoothConnectionManager.disposeAllInstances()
        super.onDestroy()
    }


    class DataModel {
        /**
         * Null until the first successful general-info reply.
         */
        var generalInfoModel: GeneralInfoResModel? = null
        var deviceName = ""
        var deviceMacAddress = ""
    }


}
