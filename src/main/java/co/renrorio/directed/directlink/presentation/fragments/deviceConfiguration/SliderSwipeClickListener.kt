package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.view.View
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout
import com.norlera.directfirmware.api.models.res.FirmwareFeaturesResModel

internal class SliderSwipeClickListener(private val swipeButtonsHolder: ExpandableLinearLayout.SwipeButtonsViewHolder, private val viewHolder: ExpandableLinearLayout.SliderViewHolder, private val panel: ExpandableLinearLayout, private val fragment: DeviceConfigurationFragment, private val resModel: FirmwareFeaturesResModel): View.OnClickListener {
    override fun onClick(view: View?) {
        // The view's tag must be a String matching an item's featureAuxItemId; a null view, a
        // non-String tag or no match throws.
        val item = swipeButtonsHolder.featureAuxModel.items.first { x -> x.featureAuxItemId == view!!.tag as String }

        fragment.executeAuxCommand(viewHolder.viewModel.model.featureId, item)
    }
}
