package com.norlera.directfirmware.api.appServices.model.res

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetUserSessionByUserPassIpResModel {

    /**
     * Only the first row is read; the getters throw if data is empty or the row is too short.
     */
    @SerializedName("d")
    @Expose
    var data: ArrayList<Array<String>> = ArrayList()

    /**
     * Common method to get value for name.
     */
    val name: String
        get() {
            return data[0][0]
        }

    /**
     * Common method to get value for UserId.
     */
    val userId: Int
        get() {
            // Throws NumberFormatException when the second column is not an integer.
            return data[0][1].toInt()
        }

    /**
     * Common method to get value for SessionKey.
     */
    val sessionKey: String
        get() {
            return data[0][6]
        }
}
