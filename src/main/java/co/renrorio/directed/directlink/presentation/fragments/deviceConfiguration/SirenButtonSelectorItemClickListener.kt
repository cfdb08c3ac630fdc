package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.widget.Button

import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout

import com.norlera.directfirmware.api.models.res.FeatureAuxItemResModel
import com.norlera.directfirmware.api.models.res.FirmwareFeaturesResModel

/**
 * Only the item decides which command runs, always under the holder's feature id; the clicked
 * button is not consulted.
 */
class SirenButtonSelectorItemClickListener(
        val viewHolder: ExpandableLinearLayout.ButtonSelectorViewHolder,
        val panel: ExpandableLinearLayout,
        val fragment: DeviceConfigurationFragment,
        val resModel: FirmwareFeaturesResModel) : (Button, FeatureAuxItemResModel) -> Unit {

    override fun invoke(b: Button, item: FeatureAuxItemResModel) {
        fragment.executeAuxCommand(viewHolder.viewModel.model.featureId, item)
    }

}
