/*
 * Chains test-mode enable, set-report-mode to channelLevel and the adjustment write of
 * selectedValue, then emits true; the step functions read their arguments back from this object.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.enumerators.ChannelLevelEnum
import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel
import io.reactivex.Observable
import io.reactivex.functions.Function

class TestModeCommandFunction(val fragment: DeviceConfigurationFragment,
                              val propertyName: String,
                              val channelLevel: ChannelLevelEnum,
                              val selectedValue: String)
    : Function<BluetoothConnectionManager, Observable<Boolean>> {
    override fun apply(manager: BluetoothConnectionManager): Observable<Boolean> {
        val emptyModel = EmptyResModel()
        // Each retry(3) resubscribes everything above it, so an adjustment failure restarts from
        // enabling test mode; four outer attempts of up to four inner attempts can send enable
        // sixteen times.
        return fragment.sendWssTestModeEnableCommandObservable().toObservable()
                .concatMap(TestModeEnableRetryFunction(this))
                .retry(3)
                .concatMap(TestModeAdjustmentFunction(this))
                .retry(3)
                .concatMap(TestModeResultFunction)
    }
}
