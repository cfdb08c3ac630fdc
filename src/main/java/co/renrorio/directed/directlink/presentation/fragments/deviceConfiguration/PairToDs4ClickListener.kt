package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.app.AlertDialog
import android.content.Intent
import android.view.View

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.searchDevices.wssSearchDevices.SearchDs4DevicesActivityForWss

internal class PairToDs4ClickListener(val fragment: DeviceConfigurationFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // The view tag must be an Int, or the cast throws. Tag 1 opens the device search; any
        // other value shows the unpair warning.
        val tag = view.tag as Int
        if (tag == 1) {
            // Keep-alive is stopped on both paths before leaving this screen or prompting.
            fragment.parent.runKeepAlive(false)
            val intent = Intent(fragment.context, SearchDs4DevicesActivityForWss::class.java)
            intent.putExtra("extra_mac_address", fragment.parent.deviceDataModel.deviceMacAddress)
            // The result comes back to the fragment under request code 6588.
            fragment.startActivityForResult(intent, 6588)
        } else {
            fragment.parent.runKeepAlive(false)
            fragment.parent.hideLoading()
            fragment.parent.currentAlertDialog = AlertDialog.Builder(fragment.context)
                .setTitle(R.string.warning)
                .setCancelable(false)
                .setMessage(R.string.wss_unpair_to_ds4)
                .setPositiveButton(R.string.ok, UnpairConfirmClickListener(this))
                .setNegativeButton(R.string.no, CancelClickListener)
                .show()
        }
    }
}
