/*
 * Drives one slider in an expandable panel. While the user drags, the slider mirrors its progress
 * into the value text. On release, it stores the progress in the view model and asks the fragment
 * to save the feature to the device.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout
import co.renrorio.directed.directlink.presentation.model.viewModel.deviceConfiguration.DeviceConfigurationViewModel
import com.norlera.directfirmware.api.models.res.FirmwareFeaturesResModel
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

class SliderSeekListener(private val viewHolder: ExpandableLinearLayout.SliderViewHolder, private val viewModel: DeviceConfigurationViewModel, private val panel: ExpandableLinearLayout, private val fragment: DeviceConfigurationFragment, private val resModel: FirmwareFeaturesResModel): OnSeekChangeListener {
    override fun onSeeking(seekParams: SeekParams?) {
        if (seekParams != null) {
            this.viewHolder.valueTextView.text = seekParams.progress.toString()
        }
    }

    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {

        // The same progress string is passed as both arguments; a null seekBar throws here.
        this.viewModel.setSelection(seekBar!!.progress.toString(), seekBar.progress.toString())
        this.viewHolder.valueTextView.text = seekBar.progress.toString()
        fragment.saveToDevice(viewModel.model.featureId)
    }
}
