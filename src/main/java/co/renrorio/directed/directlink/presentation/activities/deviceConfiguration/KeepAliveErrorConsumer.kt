/*
 * Passes a keep-alive failure to the activity's processError once the timer's retries have run
 * out.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

import io.reactivex.functions.Consumer

internal class KeepAliveErrorConsumer(private val timer: KeepAliveTimer) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        timer.activity.processError(e)
    }
}
