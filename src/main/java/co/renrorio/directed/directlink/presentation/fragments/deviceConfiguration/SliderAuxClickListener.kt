package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.view.View

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout.AuxButtonsPanelViewHolder
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout.SliderViewHolder
import co.renrorio.directed.directlink.presentation.model.viewModel.deviceConfiguration.DeviceConfigurationViewModel

import com.norlera.directfirmware.api.models.res.FirmwareFeaturesResModel

internal class SliderAuxClickListener(
    private val vh: AuxButtonsPanelViewHolder,
    private val viewModel: DeviceConfigurationViewModel,
    private val viewHolder: SliderViewHolder,
    private val panel: ExpandableLinearLayout,
    private val fragment: DeviceConfigurationFragment,
    private val resModel: FirmwareFeaturesResModel
) : View.OnClickListener {
    override fun onClick(view: View) {
        // `first` throws NoSuchElementException when no item's featureAuxItemId equals the view's
        // tag, and the cast fails if the tag is not a String.
        vh.featureAuxModel.items.first {
            it.featureAuxItemId == view.tag as String
        }.let {
            // Only a device type equal to the wss_type_name string goes through
            // calibrationSettingsCommand, which also takes the selected value and property name;
            // every other type runs the aux item directly.
            if (fragment.deviceTypeReceived == fragment.getString(R.string.wss_type_name)) {
                viewModel.model.propertyName
                viewHolder.viewModel.model

                fragment.calibrationSettingsCommand(
                    viewHolder.viewModel.model.featureId,
                    it,
                    viewModel.selectedValue,
                    viewModel.model.propertyName,
                    viewModel
                )
            } else {
                fragment.executeAuxCommand(
                    viewHolder.viewModel.model.featureId,
                    it
                )
            }
        }
    }
}
