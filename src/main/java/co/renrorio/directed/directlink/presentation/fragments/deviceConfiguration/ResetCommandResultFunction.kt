package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Final result of completing the send reset device observable
 */
object ResetCommandResultFunction
    : Function<EmptyResModel, Observable<Boolean>> {
    // Always maps to true. A failure reaches subscribers as an error, never as false.
    override fun apply(model: EmptyResModel): Observable<Boolean> {
        return Observable.just(true)
    }
}
