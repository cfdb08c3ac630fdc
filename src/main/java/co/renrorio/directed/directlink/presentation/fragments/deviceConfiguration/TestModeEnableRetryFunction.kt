/*
 * Step after test mode is enabled: it ignores the empty response and sends set-report-mode for the
 * owner's propertyName and channelLevel.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel
import com.norlera.directfirmware.bluetooth.model.res.sensors.SetReportModeResModel
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Sets the report mode of the property to the given channel level.
 */
class TestModeEnableRetryFunction(private val owner: TestModeCommandFunction)
    : Function<EmptyResModel, Observable<SetReportModeResModel>> {
    override fun apply(model: EmptyResModel): Observable<SetReportModeResModel> {
        // Errors from this command reach the first retry(3), which resends the enable command
        // before trying again.
        return owner.fragment.sendWssTestSetReportModeCommandObservable(
                owner.propertyName,
                owner.channelLevel)
                .toObservable()
    }
}
