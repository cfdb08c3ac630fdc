package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout.SliderViewHolder
import co.renrorio.directed.directlink.presentation.model.viewModel.deviceConfiguration.DeviceConfigurationViewModel

import com.norlera.directfirmware.api.models.res.FirmwareFeaturesResModel
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

class SirenSliderSeekListener(
    private val viewHolder: SliderViewHolder,
    private val viewModel: DeviceConfigurationViewModel,
    private val panel: ExpandableLinearLayout,
    private val fragment: DeviceConfigurationFragment,
    private val resModel: FirmwareFeaturesResModel
) : OnSeekChangeListener {
    /**
     * Dragging only updates the label; nothing is stored until release.
     */
    override fun onSeeking(seekParams: SeekParams?) {
        seekParams?.let {
            viewHolder.valueTextView.text = it.progress.toString()
        }
    }

    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
    }

    /**
     * On release, progress 7 becomes "7" for both setSelection arguments and the label, then is
     * saved; saveToDevice gets only the feature id, so the selection is set first.
     */
    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
        seekBar!!.progress.toString().let {
            viewModel.setSelection(it, it)
            viewHolder.valueTextView.text = it

            fragment.saveToDevice(
                viewModel.model.featureId
            )
        }
    }
}
