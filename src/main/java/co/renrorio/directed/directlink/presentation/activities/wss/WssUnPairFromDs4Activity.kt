/*
 * Asks a WSS device to unpair from a DS4. The device is found by the MAC address taken from the
 * launch intent. The unpair button sends UnPairWithDS4Command through a BluetoothConnectionManager
 * built on the shared RxBleClient. The command reports back through callbacks that show a success
 * or error dialog. Only one dialog is tracked at a time: showing a new one dismisses the previous,
 * and onDestroy dismisses whatever remains. The success dialog's OK button opens MainMenuActivity.
 */
package co.renrorio.directed.directlink.presentation.activities.wss

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.WindowManager
import android.widget.Button

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.helpers.BLESingletron
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MainMenuActivity

import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.commands.wss.UnPairWithDS4Command
import com.norlera.directfirmware.bluetooth.model.req.UnPairDS4Model
import com.polidea.rxandroidble2.RxBleClient

import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class WssUnPairFromDs4Activity: AppCompatActivity() {

    /**
     * Assigned in onCreate before the button listener is set, so the send path always finds it
     * initialized.
     */
    lateinit var  bleClient: RxBleClient
    var deviceMasterName: String = ""
    /**
     * Keeps its initial value when the intent carries no MAC extra.
     */
    var deviceMacAddress: String = ""
    var connection: BluetoothConnectionManager? = null
    /**
     * Held so that the next dialog, or onDestroy, can dismiss the one on screen.
     */
    var currentAlertDialog: AlertDialog? = null

    val connectionStatusObservable: PublishSubject<Boolean> = PublishSubject.create()
    private var backIsAllowed = true
    var mLostConnection: Boolean = false
    var mIsConnecting = false
    var isCancelled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(R.layout.fragment_wss_unpair_ds4)

        if(intent.hasExtra("extra_mac_address"))
            deviceMacAddress = intent.getStringExtra("extra_mac_address")

        // Uses the application context, so the shared client is not tied to this activity.
        bleClient = applicationContext.let { BLESingletron.getRxBleClientInstance(it) }
        this@WssUnPairFromDs4Activity.connection = BluetoothConnectionManager.getInstance(
                bleClient, deviceMacAddress)


        //Show the unpair button
        val navigationBar = findViewById<Button>(R.id.wss_unpair_ds4)
        navigationBar.visibility  = View.VISIBLE

        this@WssUnPairFromDs4Activity.findViewById<Button>(R.id.wss_unpair_ds4)
                .setOnClickListener {
                    // Both parameters receive the MAC address read in onCreate.
                    sendWssUnPairCommand(deviceMacAddress, deviceMacAddress)
                }

    }

    override fun onDestroy() {
        // The open dialog is dismissed before teardown so its window does not outlive the
        // activity.
        currentAlertDialog?.dismiss()
        currentAlertDialog = null
        super.onDestroy()
    }

    private fun sendWssUnPairCommand(wssName: String, deviceName: String) {
        // The manager is looked up again for the given MAC each time the button is pressed.
        val btCommand = BluetoothConnectionManager
                .getInstance(bleClient, wssName)
        //Unpair the WSS from the DS4
        UnPairWithDS4Command(btCommand).sendCommandAsync(
                UnPairDS4Model(deviceName),
                onSuccess = {
                    Timber.d("UnPairing command done - onComplete")
                    showSuccessMessage()
                },
                onError = {
                    Timber.d("UnPairing command Error - onError $it")
                    showErrorMessage()
                })
    }
    /**
     * The dialog cannot be cancelled by tapping outside it. OK only closes the dialog, leaving the
     * user here to try again.
     */
    fun showErrorMessage(){
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(this@WssUnPairFromDs4Activity)
                .setTitle(R.string.error)
                .setCancelable(false)
                .setMessage(getString(R.string.wss_select_pairing_error))
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }.show()
    }

    private fun showSuccessMessage(){
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(this@WssUnPairFromDs4Activity)
                .setTitle(R.string.wss_pair_to_ds4)
                .setCancelable(false)
                .setMessage(getString(R.string.wss_select_pairing_success))
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    val i = Intent(this@WssUnPairFromDs4Activity, MainMenuActivity::class.java)
                    // The main menu starts on top without finishing this activity, and the dialog
                    // is dismissed afterwards.
                    startActivity(i)
                    dialog.dismiss()
                }.show()
    }

}
