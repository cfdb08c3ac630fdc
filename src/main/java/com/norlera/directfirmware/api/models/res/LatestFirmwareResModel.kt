/*
 * Holds the name, version and release notes of a firmware from JSON, each an empty string when its
 * key is missing.
 */
package com.norlera.directfirmware.api.models.res

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LatestFirmwareResModel {
    @SerializedName("firmwareName")
    @Expose
    open var firmwareName: String = ""

    @SerializedName("firmwareVersion")
    @Expose
    open var firmwareVersion: String = ""

    @SerializedName("releaseNotes")
    @Expose
    open var releaseNotes: String = ""
}
