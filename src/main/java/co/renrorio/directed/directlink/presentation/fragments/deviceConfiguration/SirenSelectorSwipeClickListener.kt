package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.view.View

import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout

import com.norlera.directfirmware.api.models.res.FirmwareFeaturesResModel

class SirenSelectorSwipeClickListener(
        val vh: ExpandableLinearLayout.SwipeButtonsViewHolder,
        val viewHolder: ExpandableLinearLayout.SelectorViewHolder,
        val panel: ExpandableLinearLayout,
        val fragment: DeviceConfigurationFragment,
        val resModel: FirmwareFeaturesResModel) : View.OnClickListener {
    /**
     * Execute the aux command whose item id matches the tag of the clicked view.
     */
    override fun onClick(view: View?) {
        // Picks the aux item whose featureAuxItemId equals the clicked view's tag; the tag must be
        // a String matching an item, or first throws NoSuchElementException.
        vh.featureAuxModel.items.first {
            it.featureAuxItemId == view!!.tag as String
        }.run {
            // Runs the matched item's command under the selector row's feature id.
            fragment.executeAuxCommand(viewHolder.viewModel.model.featureId, this)
        }
    }
}
