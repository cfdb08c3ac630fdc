package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.app.AlertDialog
import com.norlera.directfirmware.api.models.res.FeatureResModel
import com.polidea.rxandroidble2.RxBleConnection
import co.renrorio.directed.directlink.presentation.R

/**
 * Handles an error that occurs when saving a feature to the device.
 * While still connected, it shows a dialog that reverts the configuration value to its last stored value.
 */
class SaveToDeviceErrorHandler(
        val fragment: DeviceConfigurationFragment,
        val feature: FeatureResModel
): (Throwable) -> Unit {
    /**
     * Reverts only while the device is still connected. After a disconnect nothing is shown and
     * the value is kept.
     */
    override fun invoke(it: Throwable) {
        fragment.apply {
            // The !! throws if the parent has no connection at all.
            val isConnected = parent.connection!!.device.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED
            if (isConnected) {
                parent.hideLoading()
                // Any open dialog is dismissed first so currentAlertDialog tracks a single dialog.
                parent.currentAlertDialog?.dismiss()
                parent.currentAlertDialog = AlertDialog.Builder(context)
                        .setTitle(R.string.error_saving)
                        .setCancelable(false)
                        .setMessage(R.string.error_saving_message)
                        .setPositiveButton(R.string.ok, SaveToDeviceRevertListener(this@SaveToDeviceErrorHandler))
                        .show()
            }
        }
    }
}
