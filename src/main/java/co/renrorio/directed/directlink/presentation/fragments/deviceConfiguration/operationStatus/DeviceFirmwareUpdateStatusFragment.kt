/*
 * Firmware-transfer status screen: reads the new version from its arguments, puts it in the
 * success message, and closes the host activity when Done follows a successful transfer.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus

import android.os.Bundle
import android.view.View

import co.renrorio.directed.directlink.presentation.R

class DeviceFirmwareUpdateStatusFragment : FileTransferStatusFragment() {

    /**
     * Stays empty if the arguments or the extra_firmware_version key are absent.
     */
    private var mNewFirmwareVersion: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            mNewFirmwareVersion = it.getString("extra_firmware_version") ?: ""
        }
    }

    override fun onDoneClick() {
        if (transferSucceed) {
            parent.finish()
        } else {
            super.onDoneClick()
        }
    }

    override fun getSuccessMessage(): String {
        return String.format(getString(R.string.firmware_update_successfully_message), mNewFirmwareVersion)
    }

    override val titleResId = R.string.firmware_update


}
