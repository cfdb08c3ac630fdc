package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout
import co.renrorio.directed.directlink.presentation.model.viewModel.deviceConfiguration.DeviceConfigurationViewModel

import com.norlera.directfirmware.api.models.res.FirmwareFeaturesResModel
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

/**
 * Saves the slider value to the first related view model, not to the one passed in, so
 * relatedViewModels must hold at least one entry and it must be a DeviceConfigurationViewModel.
 */
class SelectorSliderSeekListener(
    private val viewModel: DeviceConfigurationViewModel,
    private val panel: ExpandableLinearLayout,
    private val fragment: DeviceConfigurationFragment,
    private val resModel: FirmwareFeaturesResModel
) : OnSeekChangeListener {

    override fun onSeeking(seekParams: SeekParams?) {
    }

    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
    }

    /**
     * Only the release saves, and seekBar must be non-null; dragging sends nothing.
     */
    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
        seekBar!!.progress.toString().let {
            (viewModel.relatedViewModels[0] as DeviceConfigurationViewModel).setSelection(it, it)

            fragment.saveToDevice(
                (viewModel.relatedViewModels[0] as DeviceConfigurationViewModel).model.featureId
            )
        }
    }
}
