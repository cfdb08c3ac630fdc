package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.view.View

import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout.SelectorViewHolder
import co.renrorio.directed.directlink.presentation.model.viewModel.deviceConfiguration.DeviceConfigurationViewModel

import com.daimajia.swipe.SwipeLayout
import com.norlera.directfirmware.api.models.res.FirmwareFeaturesResModel

internal class SelectorClickListener(
    private val viewHolder: SelectorViewHolder,
    private val viewModel: DeviceConfigurationViewModel,
    private val panel: ExpandableLinearLayout,
    private val fragment: DeviceConfigurationFragment,
    private val resModel: FirmwareFeaturesResModel
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Taps count only when the swipe layout is fully closed; while it is open or moving, a tap
        // must not also open the option selector.
        if (viewHolder.swipeLayout.openStatus != SwipeLayout.Status.Close) return
        fragment.showOptionSelector(viewModel)
    }
}
