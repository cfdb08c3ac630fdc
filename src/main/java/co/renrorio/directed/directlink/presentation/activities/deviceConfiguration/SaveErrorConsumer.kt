/*
 * Routes a failed save to the activity's processError, the same handler the keep-alive error path
 * uses.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

import io.reactivex.functions.Consumer

internal class SaveErrorConsumer(private val listener: OnSaveClickListener) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        listener.activity.processError(e)
    }
}
