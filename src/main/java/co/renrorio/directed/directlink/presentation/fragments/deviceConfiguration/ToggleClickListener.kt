package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.view.View
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout
import co.renrorio.directed.directlink.presentation.model.viewModel.deviceConfiguration.DeviceConfigurationViewModel
import com.norlera.directfirmware.api.models.res.FirmwareFeaturesResModel

internal class ToggleClickListener(private val viewHolder: ExpandableLinearLayout.ToggleSwitchViewHolder, private val viewModel: DeviceConfigurationViewModel, private val panel: ExpandableLinearLayout, private val fragment: DeviceConfigurationFragment, private val resModel: FirmwareFeaturesResModel): View.OnClickListener {

    /**
     * isChecked already holds the new state when this runs.
     */
    override fun onClick(p0: View?) {

        if (viewHolder.toggleSwitchStatusSelector.isChecked) {
             // Turning on is refused when relatedFeatureCheck passes: an error is shown and
             // nothing is saved.
             if (fragment.relatedFeatureCheck(viewModel)) {
                 fragment.errorSettingToggle(viewModel.model.featureId)
             } else {
                 fragment.setToggleStateHolder(viewModel, true)

                 viewModel.setSelection("1")

                 fragment.saveToDevice(viewModel.model.featureId)
             }
        } else {
            // Turning off has no related-feature check and always saves.
            viewModel.setSelection("0")
            fragment.setToggleStateHolder(viewModel, false)
            fragment.saveToDevice(viewModel.model.featureId)
        }

    }
}
