/*
 * Runs when a permission request is refused, and it ignores both the request code and the result.
 * It replaces any open dialog with a non-cancelable notice, whose OK button leads to
 * PermissionDeniedOkListener.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

import android.app.AlertDialog

import co.renrorio.directed.directlink.presentation.R

internal class PermissionDeniedHandler(
    val activity: DeviceConfigurationActivity
) : (Int, Boolean) -> Unit {
    override fun invoke(requestCode: Int, isGranted: Boolean) {
        activity.currentAlertDialog?.dismiss()
        activity.currentAlertDialog = AlertDialog.Builder(activity)
            .setTitle(R.string.sorry)
            .setMessage(R.string.no_permission_to_proceed_message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok, PermissionDeniedOkListener(this))
            .show()
    }
}
