/*
 * Starts a firmware update by sending the boot-loader begin command with an empty request over the
 * given connection, then maps the reply to a Boolean through BeginCommandResultMapper, which is
 * given the activity.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import co.renrorio.directed.directlink.presentation.activities.deviceConfiguration.DeviceConfigurationActivity
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.commands.RFBootLoaderBeginCommand
import com.norlera.directfirmware.bluetooth.model.req.EmptyReqModel
import io.reactivex.Observable

internal object UpdateFirmwareBeginInvoker : (BluetoothConnectionManager,
    DeviceConfigurationActivity) -> Observable<Boolean> {

    override fun invoke(connection: BluetoothConnectionManager, p: DeviceConfigurationActivity): Observable<Boolean> {
        // toObservable adapts the mapped command result to the Observable type that the function
        // signature declares.
        return RFBootLoaderBeginCommand(connection).getSendCommandObservable(EmptyReqModel())
            .map(BeginCommandResultMapper(p))
            .toObservable()
    }
}
