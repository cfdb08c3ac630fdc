/*
 * Hosts a firmware-update fragment for a Bluetooth device in a portrait screen that stays awake.
 * On creation it copies a fixed set of intent extras into the fragment's arguments. It then tears
 * down the shared device-connection manager's subscriptions and managed connections and releases
 * the app's installation component. Only after that does it place the fragment in the main layout.
 * Back presses are ignored, and destroying the activity disposes every BluetoothConnectionManager
 * instance.
 */
package co.renrorio.directed.directlink.presentation.activities.ds4BleFirmwareUpdate

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.WindowManager

import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.fragments.ds4BleFirmwareUpdate.Ds4BleFirmwareUpdateFragment

import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager

class Ds4BleFirmwareUpdateActivity : AppCompatActivity() {

    /**
     * Built when the activity object is constructed, before onCreate runs, so its arguments can
     * only be attached later in onCreate.
     */
    val fragment = Ds4BleFirmwareUpdateFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(R.layout.activity_ds4_ble_firmware_update)

        // Only these nine keys are forwarded. A missing string extra becomes null, while missing
        // booleans fall back to true for extra_delete_nvfs and extra_installwer_allowed and to
        // false for extra_pairing_mode.
        val extras = Bundle()
        extras.putString("extra_device_name", this.intent.getStringExtra("extra_device_name"))
        extras.putString("extra_mac_address", this.intent.getStringExtra("extra_mac_address"))
        extras.putString("extra_download_file_url", this.intent.getStringExtra("extra_download_file_url"))
        extras.putString("extra_device_image_url", this.intent.getStringExtra("extra_device_image_url"))
        extras.putString("extra_filename", this.intent.getStringExtra("extra_filename"))
        extras.putString("extra_firmware_version", this.intent.getStringExtra("extra_firmware_version"))
        extras.putBoolean("extra_delete_nvfs", this.intent.getBooleanExtra("extra_delete_nvfs", true))
        extras.putBoolean("extra_installwer_allowed", this.intent.getBooleanExtra("extra_installwer_allowed", true))
        extras.putBoolean("extra_pairing_mode", this.intent.getBooleanExtra("extra_pairing_mode", false))

        // Release any existing BLE connection and its connection objects before updating
        val app = this.application as AndroidApplication
        val manager = app.getApplicationComponent().ngmmDeviceConnectionManager()

        // Subscriptions are cancelled before unmanageAll, and the ?. calls skip any subscription
        // or connection info that is null.
        manager.internalConnectionSubscription?.unsubscribe()
        manager.mConnectionInfo?.connectionSubscription?.unsubscribe()
        manager.mConnectionInfo?.connectionStateSubscription?.unsubscribe()
        manager.unmanageAll()
        app.releaseInstallationComponent()

        fragment.arguments = extras
        // The replace removes any fragment already in mainLayout, and commit schedules the
        // transaction rather than running it at once.
        supportFragmentManager.beginTransaction().replace(R.id.mainLayout, fragment).commit()
    }


    override fun onDestroy() {
        // Runs before super.onDestroy, so Bluetooth instances are disposed while the activity is
        // still being torn down.
        BluetoothConnectionManager.disposeAllInstances()
        super.onDestroy()
    }


    /**
     * Without a super call, back neither finishes the activity nor pops fragments.
     */
    override fun onBackPressed() {
        // Back button is ignored on this screen
    }

    /**
     * Finishes inside its own onCreate, so launching it shows no screen of its own.
     */
    class NotificationActivity : Activity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            finish()
        }
    }
}
