package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.view.View

import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout.SliderViewHolder
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout.SwipeButtonsViewHolder

import com.norlera.directfirmware.api.models.res.FirmwareFeaturesResModel

internal class SirenSliderSwipeClickListener(
    private val vh: SwipeButtonsViewHolder,
    private val viewHolder: SliderViewHolder,
    private val panel: ExpandableLinearLayout,
    private val fragment: DeviceConfigurationFragment,
    private val resModel: FirmwareFeaturesResModel
) : View.OnClickListener {
    /**
     * Finds the aux item whose featureAuxItemId equals the view's String tag; `first` throws
     * NoSuchElementException when none does. The command runs without storing any selection on the
     * slider's view model.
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
