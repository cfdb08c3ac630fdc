package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import co.renrorio.directed.directlink.presentation.activities.deviceConfiguration.DeviceConfigurationActivity
import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel
import io.reactivex.functions.Function

class BeginCommandResultMapper(private val activity: DeviceConfigurationActivity): Function<EmptyResModel, Boolean> {
    /**
     * Re-enables the back button and flags the update. The response model is ignored and true
     * always returned.
     */
    override fun apply(it: EmptyResModel): Boolean {
        activity.apply {
            this.backButtonEnabled = true
            firmwareUpdated = true
        }
        return true
    }
}
