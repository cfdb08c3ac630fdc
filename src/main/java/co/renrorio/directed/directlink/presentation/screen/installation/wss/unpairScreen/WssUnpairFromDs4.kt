/*
 * Offers ping and unpair buttons, each of which opens an alert dialog. onCreate inflates the
 * layout, fills the required pairingScreenTarget extra through Dart, binds the click handlers
 * through ButterKnife and copies an optional MAC address extra into deviceDataModel.
 * currentAlertDialog tracks one dialog at a time: each show method dismisses the previous dialog
 * before replacing it.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.wss.unpairScreen

import android.app.AlertDialog
import android.os.Bundle
import android.support.annotation.StringRes
import android.support.v7.app.AppCompatActivity

import butterknife.ButterKnife
import butterknife.OnClick

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.deviceConfiguration.DeviceConfigurationActivity
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget

import com.f2prateek.dart.Dart
import com.f2prateek.dart.InjectExtra

import kotlinx.android.synthetic.main.activity_unpair_ds4_wss.*

/**
 * Unpair a DS4 from an installation
 */
class WssUnpairFromDs4: AppCompatActivity() {

    // Input parameters
    var deviceDataModel = DeviceConfigurationActivity.DataModel()
    @InjectExtra lateinit var pairingScreenTarget: PairingScreenTarget

    // Holds the latest shown dialog, or null, so it can be dismissed when replaced or when the
    // activity is destroyed.
    var currentAlertDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_unpair_ds4_wss)

        // Throws IllegalStateException when the pairingScreenTarget extra is absent, through the
        // injector's null check.
        Dart.inject(this)
        // Must follow setContentView, because binding resolves the button views of the inflated
        // layout.
        ButterKnife.bind(this)

        // The check keeps the model's default when the extra is missing, instead of assigning
        // null.
        if (intent.hasExtra("extra_mac_address")) {
            deviceDataModel.deviceMacAddress = intent.getStringExtra("extra_mac_address")
        }

        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.device_configuration)
        }
        // Both button texts get the same fixed label as their format argument.
        btn_ping_ds4.text = getString(R.string.wss_ping_ds4_device, "DEI-802022")
        btn_unpair_ds4.text = getString(R.string.wss_unpair_ds4, "DEI-802022")
    }

    override fun onDestroy() {
        // Dismissing here keeps a showing dialog from outliving the activity's window.
        currentAlertDialog?.dismiss()
        currentAlertDialog = null
        super.onDestroy()
    }

    @OnClick(R.id.btn_ping_ds4) fun handlePingDs4() {
        showPingSuccessDialog(R.string.wss_ping_command_title, R.string.wss_ping_command_msg)
    }

    @OnClick(R.id.btn_unpair_ds4) fun handleUnPairDs4() {
        showPingErrorDialog(R.string.wss_command_clearing_success_title, R.string.wss_command_clearing_success_msg)
    }

    private fun showPingSuccessDialog(@StringRes titleId: Int, @StringRes messageId: Int) {
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(this)
                .setTitle(titleId)
                .setMessage(getString(messageId))
                .setCancelable(true)
                .setPositiveButton(R.string.ok) { dialogInterface, i ->
                    dialogInterface.dismiss()
                }.show()
    }

    // Unlike the ping dialog, this one cannot be cancelled with back or an outside tap, so the
    // user must press yes or no, and both only dismiss it.
    private fun showPingErrorDialog(@StringRes titleId: Int, @StringRes messageId: Int) {
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(this)
                .setTitle(titleId)
                .setMessage(getString(messageId))
                .setCancelable(false)
                .setPositiveButton(R.string.yes) { dialogInterface, i ->
                    dialogInterface.dismiss()
                }
                .setNegativeButton(R.string.no) { dialogInterface, i ->
                    dialogInterface.dismiss()
                }.show()
    }
}
