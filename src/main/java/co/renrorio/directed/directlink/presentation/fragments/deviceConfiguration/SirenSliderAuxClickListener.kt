package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.view.View

import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout.AuxButtonsPanelViewHolder
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout.SliderViewHolder

import com.norlera.directfirmware.api.models.res.FirmwareFeaturesResModel

internal class SirenSliderAuxClickListener(
    private val vh: AuxButtonsPanelViewHolder,
    private val viewHolder: SliderViewHolder,
    private val panel: ExpandableLinearLayout,
    private val fragment: DeviceConfigurationFragment,
    private val resModel: FirmwareFeaturesResModel
) : View.OnClickListener {
    /**
     * The tag must be a String naming one item's featureAuxItemId, or the cast or `first` throws.
     * Every device type runs the aux command directly against the slider's feature id.
     */
    override fun onClick(view: View) {
        vh.featureAuxModel.items.first {

            it.featureAuxItemId == view.tag as String
        }.let {

            fragment.executeAuxCommand(
                viewHolder.viewModel.model.featureId,
                it
            )
        }
    }
}
