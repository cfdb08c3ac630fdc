/*
 * Request body for the session login: Gson writes each field under its SerializedName key, and any
 * default left unchanged by the caller is sent as is.
 */
package com.norlera.directfirmware.api.appServices.model.req

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetUserSessionByUserPassIpReqModel {

    @SerializedName("user_name")
    @Expose
    var username: String = ""

    @SerializedName("user_password")
    @Expose
    var password: String = ""

    @SerializedName("dev_ser_num")
    @Expose
    var devSerNum: String = "098253FLC15G0007040"

    @SerializedName("ip")
    @Expose
    var ip: String = "YOUR_APP_KEY"

    @SerializedName("appKey")
    @Expose
    var appKey: String = "YOUR_APP_KEY"
}
