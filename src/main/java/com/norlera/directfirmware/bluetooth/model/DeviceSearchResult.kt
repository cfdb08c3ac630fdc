/*
 * Mutable record of one device found in a search. It starts with defaults (empty name and address,
 * UNKNOWN type, LOADING status, false flags, zero tries) and nulls for the fetched info objects.
 * Callers fill these fields in later.
 */
package com.norlera.directfirmware.bluetooth.model

import com.norlera.directfirmware.api.appServices.model.res.GetVehicleByVehicleLanguage_ALResModel
import com.norlera.directfirmware.api.models.res.ProductInfoResModel
import com.norlera.directfirmware.bluetooth.DeviceSearchStatus
import com.norlera.directfirmware.bluetooth.DeviceType
import com.norlera.directfirmware.bluetooth.model.res.GeneralInfoResModel

class DeviceSearchResult {
    var deviceName: String = ""
    var macAddress: String = ""
    var deviceType: DeviceType = DeviceType.UNKNOWN
    /**
     * Null unless a failure has been stored for this device.
     */
    var error: Throwable? = null
    var searchStatus: DeviceSearchStatus = DeviceSearchStatus.LOADING
    var isInstallerAllowed =  false
    var isPairingMode =  false
    var vehicleId: Int? = null

    /**
     * This field and generalInfo have the same type but are separate fields.
     */
    var deviceInfo: GeneralInfoResModel? = null
    var reportValue: Int? =  null
    var generalInfo: GeneralInfoResModel? = null
    var vehicleInfo: GetVehicleByVehicleLanguage_ALResModel? = null
    var productInfo: ProductInfoResModel? = null
    /**
     * Starts at 0; nothing here increments it.
     */
    var loadingTries: Int = 0
    var masterName: String? =  null
}
