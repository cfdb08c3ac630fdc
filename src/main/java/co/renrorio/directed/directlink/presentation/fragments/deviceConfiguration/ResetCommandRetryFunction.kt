/*
 * Maps each upstream EmptyResModel to the fragment's wss factory reset command, ignoring the
 * incoming model, so the reset is sent only after the previous step succeeds.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Sends the wss factory reset command.
 */
class ResetCommandRetryFunction(private val owner: SendResetCommandFunction): Function<EmptyResModel, Observable<EmptyResModel>> {
    override fun apply(model: EmptyResModel): Observable<EmptyResModel> {
        // toObservable adapts the fragment's result to the Observable this Function must return.
        return owner.fragment.sendWssFactoryResetCommandObservable().toObservable()
    }
}
