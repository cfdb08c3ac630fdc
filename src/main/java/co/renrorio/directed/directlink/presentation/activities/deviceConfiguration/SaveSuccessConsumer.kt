/*
 * Hides the loading indicator shown by the save click, and ignores the emitted value.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

import io.reactivex.functions.Consumer

internal class SaveSuccessConsumer(private val listener: OnSaveClickListener) : Consumer<Boolean> {
    override fun accept(b: Boolean) {
        listener.activity.hideLoading()
    }
}
