package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import com.norlera.directfirmware.bluetooth.model.res.sensors.WriteAdjustmentLevelResModel
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Final result of completing the send test mode command observable
 */
object TestModeResultFunction
    : Function<WriteAdjustmentLevelResModel, Observable<Boolean>> {
    // Reached only after the adjustment write succeeds. The response is dropped and true emitted.
    override fun apply(model: WriteAdjustmentLevelResModel): Observable<Boolean> {
        return Observable.just(true)
    }
}
