package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.widget.CompoundButton

import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout.SliderViewHolder
import co.renrorio.directed.directlink.presentation.model.viewModel.deviceConfiguration.DeviceConfigurationViewModel

import com.norlera.directfirmware.api.models.res.FirmwareFeaturesResModel

internal class SliderToggleCheckedListener(
    private val viewModel: DeviceConfigurationViewModel,
    private val viewHolder: SliderViewHolder,
    private val panel: ExpandableLinearLayout,
    private val fragment: DeviceConfigurationFragment,
    private val resModel: FirmwareFeaturesResModel
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // A checked switch stores "1" and blanks the value text; an unchecked one stores "0" and
        // shows it.
        if (isChecked) {
            viewModel.setSelection("1")
            viewHolder.updateSelectedValueText(viewModel.model.featureId, "", false)
            // The selection is set first because saveToDevice receives only the feature id, not
            // the value.
            fragment.saveToDevice(viewModel.model.featureId)
        } else {
            viewModel.setSelection("0")
            viewHolder.updateSelectedValueText(viewModel.model.featureId, "0", true)
            fragment.saveToDevice(viewModel.model.featureId)
        }
    }
}
