/*
 * Handles the success value of the reset chain: disconnects the parent without its callback, shows
 * a non-cancelable success dialog whose OK button goes to ResetSuccessDismissListener, then hides
 * the loading indicator.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.app.AlertDialog
import co.renrorio.directed.directlink.presentation.R
import io.reactivex.functions.Consumer

class ResetSuccessConsumer(val fragment: DeviceConfigurationFragment)
    : Consumer<Boolean> {
    /**
     * The Boolean is never read, so any emitted value, including null, runs the same steps.
     */
    override fun accept(b: Boolean?) {
        fragment.apply {
            parent.disconnectWithNoCallback()
            parent.currentAlertDialog = AlertDialog.Builder(context)
                    .setTitle(R.string.success)
                    .setCancelable(false)
                    .setMessage(R.string.factory_reset_success_message)
                    .setPositiveButton(R.string.ok, ResetSuccessDismissListener(this@ResetSuccessConsumer))
                    .show()
            parent.hideLoading()
        }
    }
}
