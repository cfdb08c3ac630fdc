/*
 * On the error dialog's button press, reverts the failed feature's view model to its last value
 * and dismisses the dialog.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.content.DialogInterface
import co.renrorio.directed.directlink.presentation.model.viewModel.deviceConfiguration.DeviceConfigurationViewModel

/**
 * Dialog on click listener to revert to the last saved configuration
 */
class SaveToDeviceRevertListener(private val owner: SaveToDeviceErrorHandler): DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // first throws NoSuchElementException if no view model matches the featureId; with
        // duplicates, only the first match is reverted.
        val model: DeviceConfigurationViewModel = owner.fragment.viewModelList.first {
            it.model.featureId == owner.feature.featureId
        }
        model.revertToLastValue()
        di.dismiss()
    }
}
