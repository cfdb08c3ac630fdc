/*
 * Handles a master signal response by storing its master strength in the shared reference and
 * turning that strength into a signal icon on the master strength view.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import com.norlera.directfirmware.bluetooth.model.res.GeneralInfoResModel

import io.reactivex.functions.Consumer

import kotlin.jvm.internal.Ref

class MasterSignalSuccessConsumer(
        private val listener: MasterSignalTestClickListener,
        private val newMasterStrength: Ref.IntRef): Consumer<GeneralInfoResModel> {
    override fun accept(it: GeneralInfoResModel) {
        listener.fragment.parent.hideLoading()

        // If the response has no master strength, the non-null assertion throws here, so the icon
        // below is not updated.
        newMasterStrength.element = it.masterStrengthSignal!!

        listener.viewModelForMasterStrength.optionalImageView
                .setImageResource(listener.fragment.returnImageRSSIValue(listener.fragment.checkWSSSignalStrength(newMasterStrength.element)))
    }
}
