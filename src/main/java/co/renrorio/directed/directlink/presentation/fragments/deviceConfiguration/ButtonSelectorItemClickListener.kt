package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.widget.Button

import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout.ButtonSelectorViewHolder

import com.norlera.directfirmware.api.models.res.FeatureAuxItemResModel
import com.norlera.directfirmware.api.models.res.FirmwareFeaturesResModel

/**
 * Serves as a (Button, FeatureAuxItemResModel) -> Unit callback: the tapped button is ignored, and
 * the given aux item runs against this holder's feature id.
 */
internal class ButtonSelectorItemClickListener(
    private val viewHolder: ButtonSelectorViewHolder,
    private val panel: ExpandableLinearLayout,
    private val fragment: DeviceConfigurationFragment,
    private val resModel: FirmwareFeaturesResModel
) : Function2<Button, FeatureAuxItemResModel, Unit> {
    override fun invoke(view: Button, aux: FeatureAuxItemResModel) {
        fragment.executeAuxCommand(
            viewHolder.viewModel.model.featureId,
            aux
        )
    }
}
