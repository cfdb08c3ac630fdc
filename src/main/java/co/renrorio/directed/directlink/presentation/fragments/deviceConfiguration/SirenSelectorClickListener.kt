package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.view.View

import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout
import co.renrorio.directed.directlink.presentation.model.viewModel.deviceConfiguration.DeviceConfigurationViewModel

import com.daimajia.swipe.SwipeLayout
import com.norlera.directfirmware.api.models.res.FirmwareFeaturesResModel

class SirenSelectorClickListener(
        val viewHolder: ExpandableLinearLayout.SelectorViewHolder,
        val viewModel: DeviceConfigurationViewModel,
        val panel: ExpandableLinearLayout,
        val fragment: DeviceConfigurationFragment,
        val resModel: FirmwareFeaturesResModel) : View.OnClickListener {
    /**
     * Execute if the swipe layout is closed.
     * This shows the option selector.
     */
    override fun onClick(view: View?) {
        // Taps are ignored whenever the swipe layout is open or partly swiped, so a tap meant to
        // close the swipe buttons never also opens the option selector.
        if (viewHolder.swipeLayout.openStatus != SwipeLayout.Status.Close) {
            return
        }

        fragment.showOptionSelector(viewModel)
    }
}
