package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.view.View

import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout

import com.norlera.directfirmware.api.models.res.FirmwareFeaturesResModel

class SirenSelectorAuxClickListener(
        val vh: ExpandableLinearLayout.AuxButtonsPanelViewHolder,
        val viewHolder: ExpandableLinearLayout.SelectorViewHolder,
        val panel: ExpandableLinearLayout,
        val fragment: DeviceConfigurationFragment,
        val resModel: FirmwareFeaturesResModel) : View.OnClickListener {
    /**
     * Execute the aux command whose item id matches the tag of the clicked button.
     */
    override fun onClick(view: View?) {
        // Matches the clicked button's String tag against the aux items; a tag with no matching
        // item makes first throw NoSuchElementException.
        vh.featureAuxModel.items.first {
            it.featureAuxItemId == view!!.tag as String
        }.run {
            // The matched item is run under the selector row's feature id.
            fragment.executeAuxCommand(viewHolder.viewModel.model.featureId, this)
        }
    }
}
