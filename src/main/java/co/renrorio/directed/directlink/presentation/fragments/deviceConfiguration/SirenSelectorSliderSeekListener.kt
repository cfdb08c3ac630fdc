package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout
import co.renrorio.directed.directlink.presentation.model.viewModel.deviceConfiguration.DeviceConfigurationViewModel

import com.norlera.directfirmware.api.models.res.FirmwareFeaturesResModel
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

class SirenSelectorSliderSeekListener(
        val viewModel: DeviceConfigurationViewModel,
        val panel: ExpandableLinearLayout,
        val fragment: DeviceConfigurationFragment,
        val resModel: FirmwareFeaturesResModel) : OnSeekChangeListener {

    /**
     * The value is set and saved once per drag, when the touch ends, not on every seek step.
     */
    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
        (viewModel.relatedViewModels[0] as DeviceConfigurationViewModel).setSelection(seekBar!!.progress.toString(), seekBar.progress.toString())
        // Saves the related view model's feature, not this one's.
        fragment.saveToDevice((viewModel.relatedViewModels[0] as DeviceConfigurationViewModel).model.featureId)
    }

    override fun onSeeking(seekParams: SeekParams) {}
    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}
}
