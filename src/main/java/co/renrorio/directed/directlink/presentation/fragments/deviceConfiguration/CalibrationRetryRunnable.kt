package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import co.renrorio.directed.directlink.presentation.R
import com.norlera.directfirmware.api.models.res.FeatureAuxItemResModel
import com.norlera.directfirmware.bluetooth.enumerators.ChannelLevelEnum

/**
 * Sends a test-mode command for the level named by the aux item's value.
 */
internal class CalibrationRetryRunnable(private val fragment: DeviceConfigurationFragment, private val auxItemModel: FeatureAuxItemResModel, private val selectedValue: String, private val propertyName: String, private val featureId: String) : Runnable {
    override fun run() {
        // The trailing lambda dismisses the current alert dialog when the loading view calls it.
        this.fragment.parent.showLoading(R.string.please_wait, R.string.wss_calibration_please_wait_sending, true) {
            this.fragment.parent.currentAlertDialog?.dismiss()
        }

        // Values other than "warning" or "alarm" send nothing and leave the loading view up.
        when (this.auxItemModel.value) {
            "warning" -> this.fragment.sendTestModeCommand(
                ChannelLevelEnum.WARNING,
                selectedValue,
                propertyName,
                featureId,
                8
            )
            "alarm" -> this.fragment.sendTestModeCommand(
                ChannelLevelEnum.ALARM,
                selectedValue,
                propertyName,
                featureId,
                8
            )
        }
    }

}
