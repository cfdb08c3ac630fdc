package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import io.reactivex.functions.Consumer

class NvfsSaveErrorConsumer(val invoker: TransferFinishedHandler) : Consumer<Throwable> {
    /**
     * If there was an error, reset selection UI to the old value.
     */
    override fun accept(t: Throwable) {
        // Restores both the value and display text the invoker was given.
        invoker.viewHolder.viewModel.setSelection(invoker.oldValue, invoker.oldText)
    }
}
