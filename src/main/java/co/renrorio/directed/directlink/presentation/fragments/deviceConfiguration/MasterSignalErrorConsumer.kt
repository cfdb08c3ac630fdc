/*
 * Handles a failed master signal test by hiding the loading indicator, checking the strength
 * stored in the shared reference and logging the error.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import io.reactivex.functions.Consumer

import kotlin.jvm.internal.Ref

import timber.log.Timber

class MasterSignalErrorConsumer(
        private val listener: MasterSignalTestClickListener,
        private val newMasterStrength: Ref.IntRef): Consumer<Throwable> {
    override fun accept(it: Throwable) {
        listener.fragment.parent.hideLoading()
        // The check uses whatever value the reference holds when the error arrives, because no new
        // reading was received.
        listener.fragment.checkWSSSignalStrength(newMasterStrength.element)
        Timber.d("Error %s", it)
    }
}
