/*
 * Writes a debug log entry each time it is invoked as the connecting callback.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

import timber.log.Timber

internal object ConnectingLogger : () -> Unit {
    override fun invoke() {
        Timber.d("onConnecting")
    }
}
