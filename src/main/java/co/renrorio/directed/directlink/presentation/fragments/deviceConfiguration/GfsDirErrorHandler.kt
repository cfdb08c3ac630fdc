package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import co.renrorio.directed.directlink.presentation.R
import com.polidea.rxandroidble2.RxBleConnection
import timber.log.Timber

class GfsDirErrorHandler(val fragment: DeviceConfigurationFragment)
    : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.e(t, "GfsDir")
        // The ?. chain treats a missing connection as disconnected. Then the error is only logged
        // and no message appears.
        val isConnected = fragment.parent.connection?.device?.connectionState ==
                RxBleConnection.RxBleConnectionState.CONNECTED
        if (isConnected) {
            fragment.parent.showMessage(R.string.error,
                    R.string.error_retrieving_information_device, OptionSelectorFinishAction(this))
            fragment.parent.hideLoading()
        }
    }
}
