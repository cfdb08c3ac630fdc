/*
 * Updates the activity's device data model after a save result arrives, using the write request
 * given at construction.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import co.renrorio.directed.directlink.presentation.activities.deviceConfiguration.DeviceConfigurationActivity

import com.norlera.directfirmware.bluetooth.model.req.NvfsWriteReqModel

import io.reactivex.functions.Consumer

class NvfsSaveSuccessConsumer(
        val invoker: TransferFinishedHandler,
        val activity: DeviceConfigurationActivity,
        val nvfsModel: NvfsWriteReqModel
) : Consumer<Boolean> {
    /**
     * If we successfully saved to the device, update the device data model.
     */
    override fun accept(t: Boolean) {
        // The emitted Boolean is ignored, and the update uses the request model held here rather
        // than data read back from the device.
        invoker.fragment.updateNvfsModel(activity.deviceDataModel, nvfsModel)
    }

}
