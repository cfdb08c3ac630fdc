/*
 * Maps an NvfsDumpResModel to a product info request. It stores the dump on the activity's device
 * data model and posts the cancelable loading task to the UI thread. If the activity is cancelled,
 * it returns an OperationCanceledException error. Otherwise it queries product info for the device
 * type, software and hardware versions and language.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

import android.os.OperationCanceledException

import co.renrorio.directed.directlink.data.model.user.User

import com.norlera.directfirmware.api.DirectFirmwareApiManager
import com.norlera.directfirmware.api.models.res.ProductInfoResModel
import com.norlera.directfirmware.bluetooth.DeviceType
import com.norlera.directfirmware.bluetooth.model.res.NvfsDumpResModel

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class ProductInfoMapper(val activity: DeviceConfigurationActivity) :
    Function<NvfsDumpResModel, Observable<ProductInfoResModel>> {
    override fun apply(it: NvfsDumpResModel): Observable<ProductInfoResModel> {
        activity.deviceDataModel.nvfsDumpModel = it

        activity.runOnUiThread(ProductInfoUiRunnable(this))

        return if (activity.isCancelled) {
            Observable.error(OperationCanceledException())
        } else {
            // generalInfoModel must already be set, since a null value throws here. The request
            // also uses the current user's id, or 0 when there is no user.
            val type = DeviceType.from(activity.deviceDataModel.generalInfoModel!!.type)
            DirectFirmwareApiManager.getProductInfoObservable(
                type.toProductName(),
                type.toProductName(),
                activity.deviceDataModel.generalInfoModel!!.softwareVersion,
                activity.deviceDataModel.generalInfoModel!!.formattedHwVersion,
                activity.mLang,
                true,
                false,
                User.getInstance()?.id ?: 0
            )
        }
    }
}
