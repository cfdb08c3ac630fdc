/*
 * Shows the contact switch selection layout in portrait with the screen kept on, and with the
 * first check mark visible. The Done button of the navigation bar closes the screen, and
 * destroying it disposes every BluetoothConnectionManager instance.
 */
package co.renrorio.directed.directlink.presentation.activities.wss

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar

import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager

class WssContactSwitchSelectActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(R.layout.fragment_wss_switch_select)

        findViewById<ImageView>(R.id.imageViewChecked1).visibility = View.VISIBLE

        // Finishing here triggers onDestroy, which releases the Bluetooth connections.
        findViewById<NavigationBar>(R.id.navigation_bar).setOnDoneButtonClickListener {
            finish()
        }

        findViewById<ImageView>(R.id.imageViewOpen).isClickable = true
        findViewById<ImageView>(R.id.imageViewOpen).setOnClickListener {
        }

        findViewById<ImageView>(R.id.imageViewClosed).isClickable = true
        findViewById<ImageView>(R.id.imageViewClosed).setOnClickListener {
        }

    }

    override fun onDestroy() {
        // The shared connection managers are disposed before the framework teardown runs.
        BluetoothConnectionManager.disposeAllInstances()
        super.onDestroy()
    }
}
