/*
 * Discards the empty response and emits a single true in its place.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object SaveChangesMapper : Function<EmptyResModel, Observable<Boolean>> {
    override fun apply(it: EmptyResModel): Observable<Boolean> {
        return Observable.just(true)
    }
}
