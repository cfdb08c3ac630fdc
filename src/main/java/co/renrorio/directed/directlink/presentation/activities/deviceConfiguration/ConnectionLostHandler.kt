/*
 * Handles a dropped connection. It marks the connection lost, clears the connecting flag, sets
 * cancelled, disconnects and publishes false on the status stream. It then asks the user, in a
 * non-cancelable dialog, whether to reconnect. The answers go to the connection lost listeners.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

import android.app.AlertDialog

import co.renrorio.directed.directlink.presentation.R

import timber.log.Timber

internal class ConnectionLostHandler(
    val activity: DeviceConfigurationActivity
) : () -> Unit {
    override fun invoke() {
        // A drop after firmwareUpdated or isDeviceReceivedWss is set is ignored entirely. No flags
        // change and no dialog appears.
        if (!activity.firmwareUpdated && !activity.isDeviceReceivedWss) {
            activity.mLostConnection = true
            activity.mIsConnecting = false
            activity.isCancelled = true
            Timber.d("onDisconnected")

            activity.disconnect()

            activity.connectionStatusObservable.onNext(false)

            activity.currentAlertDialog?.dismiss()

            if (!activity.isDeviceReceivedWss) {
                activity.currentAlertDialog = AlertDialog.Builder(activity)
                    .setTitle(R.string.connection_lost)
                    .setMessage(R.string.connection_lost_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.yes, ConnectionLostYesListener(this))
                    .setNegativeButton(R.string.no, ConnectionLostNoListener(this))
                    .show()
            }
        }
    }
}
