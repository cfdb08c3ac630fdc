package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.view.View

import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout.SelectorViewHolder
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout.SwipeButtonsViewHolder

import com.norlera.directfirmware.api.models.res.FirmwareFeaturesResModel

internal class SelectorSwipeClickListener(
    private val vh: SwipeButtonsViewHolder,
    private val viewHolder: SelectorViewHolder,
    private val panel: ExpandableLinearLayout,
    private val fragment: DeviceConfigurationFragment,
    private val resModel: FirmwareFeaturesResModel
) : View.OnClickListener {
    /**
     * The view's tag picks the aux item by featureAuxItemId; `first` throws NoSuchElementException
     * if none matches, and a non-String tag fails the cast. The command targets the selector's
     * feature.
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
