/*
 * Builds the reset chain: enables test mode, sends the factory reset through
 * ResetCommandRetryFunction, then maps its response to true.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel
import io.reactivex.Observable
import io.reactivex.functions.Function

class SendResetCommandFunction(val fragment: DeviceConfigurationFragment)
    : Function<BluetoothConnectionManager, Observable<Boolean>> {
    override fun apply(manager: BluetoothConnectionManager): Observable<Boolean> {
        val emptyModel = EmptyResModel()
        // retry(3) resubscribes everything above it, so each failure re-enables test mode before
        // resending the reset; the fourth failure reaches the subscriber.
        return fragment.sendWssTestModeEnableCommandObservable().toObservable()
                .concatMap(ResetCommandRetryFunction(this))
                .retry(3)
                .concatMap(ResetCommandResultFunction)
    }
}
