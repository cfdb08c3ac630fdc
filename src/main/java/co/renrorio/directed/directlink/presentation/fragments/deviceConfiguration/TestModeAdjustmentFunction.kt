/*
 * Step after set-report-mode in the test-mode chain: it ignores that response and writes the
 * owner's selectedValue as the adjustment level for the owner's propertyName.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import com.norlera.directfirmware.bluetooth.model.res.sensors.SetReportModeResModel
import com.norlera.directfirmware.bluetooth.model.res.sensors.WriteAdjustmentLevelResModel
import io.reactivex.Observable
import io.reactivex.functions.Function

/***
 * Writes the selected adjustment level for the property.
 */
class TestModeAdjustmentFunction(private val owner: TestModeCommandFunction) : Function<SetReportModeResModel, Observable<WriteAdjustmentLevelResModel>> {
    override fun apply(model: SetReportModeResModel): Observable<WriteAdjustmentLevelResModel> {
        // toInt throws NumberFormatException for a non-integer string such as "3.5"; RxJava turns
        // that into an error in the stream.
        return owner.fragment.sendWssTestWriteAdjustmentLevelCommandObservable(owner.propertyName, owner.selectedValue.toInt())
                .toObservable()

    }
}
