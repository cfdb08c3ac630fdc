package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.view.View

import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout.AuxButtonsPanelViewHolder
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout.SelectorViewHolder

import com.norlera.directfirmware.api.models.res.FirmwareFeaturesResModel

internal class SelectorAuxClickListener(
    private val vh: AuxButtonsPanelViewHolder,
    private val viewHolder: SelectorViewHolder,
    private val panel: ExpandableLinearLayout,
    private val fragment: DeviceConfigurationFragment,
    private val resModel: FirmwareFeaturesResModel
) : View.OnClickListener {
    /**
     * The clicked view's tag must equal one item's featureAuxItemId as a String; an unmatched tag
     * makes `first` throw NoSuchElementException. The chosen item runs against the selector's
     * feature id.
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
