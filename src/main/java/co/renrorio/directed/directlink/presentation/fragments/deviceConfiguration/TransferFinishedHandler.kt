package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import co.renrorio.directed.directlink.presentation.activities.deviceConfiguration.DeviceConfigurationActivity
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout

import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager

import io.reactivex.Observable

class TransferFinishedHandler(
        val fragment: DeviceConfigurationFragment,
        val viewHolder: ExpandableLinearLayout.ViewHolderBase,
        val oldValue: String,
        val oldText: String
) : (BluetoothConnectionManager, DeviceConfigurationActivity) -> Observable<Boolean> {
    override fun invoke(conn: BluetoothConnectionManager, activity: DeviceConfigurationActivity): Observable<Boolean> {
        // The write model is built from the holder's current model.
        val nvfsModel = fragment.getNvfsWriteModel(viewHolder.viewModel.model)
        // Each reply maps to true; on success the device data model is updated, and on error
        // oldValue and oldText are restored.
        val observable = fragment.getSaveObservable(nvfsModel, conn).map(NvfsSaveMapper).doOnNext(NvfsSaveSuccessConsumer(this, activity, nvfsModel)).doOnError(NvfsSaveErrorConsumer(this))
        return observable
    }
}
