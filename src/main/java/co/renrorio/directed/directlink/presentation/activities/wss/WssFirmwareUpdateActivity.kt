/*
 * Hosts WssFirmwareUpdateFragment, passing it the launch intent's extras as its arguments and
 * placing it into mainLayout. The screen stays on and in portrait, and the back button is ignored.
 * Destroying the activity disposes every BluetoothConnectionManager instance.
 * navigateToDeviceConfiguration opens MainMenuActivity and closes this screen.
 */
package co.renrorio.directed.directlink.presentation.activities.wss

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.WindowManager

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.wss.WssFirmwareUpdateFragment
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MainMenuActivity

import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager

class WssFirmwareUpdateActivity: AppCompatActivity() {

    /**
     * Built together with the activity; its arguments are set in onCreate, before the transaction
     * commits.
     */
    val fragment = WssFirmwareUpdateFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(R.layout.activity_ds4_ble_firmware_update)
        //set the arguments of the fragment
        val args = Bundle()
        with(intent){
            // A string extra absent from the intent is stored as null under the same key.
            args.putString("extra_device_name", getStringExtra("extra_device_name"))
            args.putString("extra_mac_address", getStringExtra("extra_mac_address"))
            args.putString("extra_download_file_url", getStringExtra("extra_download_file_url"))
            args.putString("extra_device_image_url", getStringExtra("extra_device_image_url"))
            args.putString("extra_filename", getStringExtra("extra_filename"))
            args.putString("extra_firmware_version", getStringExtra("extra_firmware_version"))
            // Defaults to true when the extra is absent, while the pairing mode flag below
            // defaults to false.
            args.putBoolean("extra_installwer_allowed", getBooleanExtra("extra_installwer_allowed", true))
            args.putBoolean("extra_pairing_mode", getBooleanExtra("extra_pairing_mode", false))
        }
        fragment.arguments = args
        //show the fragment
        supportFragmentManager.beginTransaction().replace(R.id.mainLayout, fragment).commit()
    }

    /**
     * The body is empty and super is not called, so the system back button does nothing on this
     * screen.
     */
    override fun onBackPressed() {
    }

    /**
     * Finishes as soon as it is created, so launching it shows nothing.
     */
    class NotificationActivity: Activity(){
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            finish()
        }
    }

    override fun onDestroy() {
        BluetoothConnectionManager.disposeAllInstances()
        super.onDestroy()
    }

    fun navigateToDeviceConfiguration() {
        startActivity(Intent(this, MainMenuActivity::class.java))
        // Finishing removes this screen, so going back from the main menu does not return to it.
        finish()
    }
}
