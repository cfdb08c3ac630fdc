/*
 * On an error, shows the parent's connection error message with StopTestModeRetryAction as its
 * callback, then logs the throwable through Timber at debug level.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import co.renrorio.directed.directlink.presentation.R
import io.reactivex.functions.Consumer
import timber.log.Timber

class StopTestModeErrorConsumer(val fragment: DeviceConfigurationFragment)
    : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        fragment.parent.showMessage(
                R.string.error,
                R.string.error_connecting_message, StopTestModeRetryAction(this))
        Timber.d("Error %s", e)
    }
}
