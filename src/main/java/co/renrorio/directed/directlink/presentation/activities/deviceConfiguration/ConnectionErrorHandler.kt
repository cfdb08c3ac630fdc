/*
 * Handles a failed connection attempt. It clears the activity's connecting flag, marks the
 * activity cancelled and logs the error. It then publishes false on the connection status stream.
 * Finally it replaces any open dialog with a non-cancelable retry prompt, whose Yes and No buttons
 * go to the connection error listeners.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

import android.app.AlertDialog

import co.renrorio.directed.directlink.presentation.R

import timber.log.Timber

internal class ConnectionErrorHandler (
    val activity: DeviceConfigurationActivity
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        activity.mIsConnecting = false
        activity.isCancelled = true
        Timber.e(t, "onConnectionError")

        activity.connectionStatusObservable.onNext(false)

        // The old dialog is dismissed first, so that currentAlertDialog only ever refers to the
        // prompt being shown.
        activity.currentAlertDialog?.dismiss()

        activity.currentAlertDialog = AlertDialog.Builder(activity)
            .setTitle(R.string.error_connecting)
            .setMessage(R.string.error_connecting_message)
            .setCancelable(false)
            .setPositiveButton(R.string.yes, ConnectionErrorYesListener(this))
            .setNegativeButton(R.string.no, ConnectionErrorNoListener(this))
            .show()
    }
}
