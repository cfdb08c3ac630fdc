/*
 * Gson target for one element of the vehicle lookup array. Absent Boolean keys stay null, while a
 * missing year or string keeps its default of 0 or empty.
 */
package com.norlera.directfirmware.api.appServices.model.res

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetVehicleByVehicleLanguage_ALResModel {

    @SerializedName("HasOEMRemoteFunctionality")
    @Expose
    var hasOEMRemoteFunctionality: Boolean? = null

    @SerializedName("Notes")
    @Expose
    var notes: Boolean? = null

    @SerializedName("VehicleYear")
    @Expose
    var vehicleYear: Int = 0

    @SerializedName("VehicleMakeName")
    @Expose
    var vehicleMakeName: String = ""

    @SerializedName("VehicleModel")
    @Expose
    var vehicleModel: String = ""
}
