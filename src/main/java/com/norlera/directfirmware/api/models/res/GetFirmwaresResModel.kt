/*
 * Describes one firmware entry read from JSON by Gson: its identity, release notes, download
 * links, where the file is to be placed and how an update is confirmed. The class is open, so
 * subclasses inherit these mappings. Keys absent from the JSON keep the defaults below, while the
 * signature link and the confirmation texts stay null.
 */
package com.norlera.directfirmware.api.models.res

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class GetFirmwaresResModel {

    @SerializedName("firmwareId")
    @Expose
    var firmwareId: String = ""

    @SerializedName("firmwareName")
    @Expose
    var firmwareName: String = ""

    @SerializedName("firmwareVersion")
    @Expose
    var firmwareVersion: String = ""

    @SerializedName("releaseNotes")
    @Expose
    var releaseNotes: String = ""

    @SerializedName("firmwareDownloadLink")
    @Expose
    var firmwareDownloadLink: String = ""

    @SerializedName("firmwareSignatureDownloadLink")
    @Expose
    var firmwareSignatureDownloadLink: String? = null

    @SerializedName("decodeFirmwarePathFromFile")
    @Expose
    var decodeFirmwarePathFromFile: Boolean = false

    @SerializedName("firmwareDestinationDirectory")
    @Expose
    var firmwareDestinationDirectory: String = ""

    @SerializedName("firmwareDestinationFilename")
    @Expose
    var firmwareDestinationFilename: String = ""

    @SerializedName("firmwareSequenceNumber")
    @Expose
    var firmwareSequenceNumber: Int = 0

    @SerializedName("mandatoryUpdate")
    @Expose
    var mandatoryUpdate: Boolean = false

    /**
     * When reading, the title is also taken from the alternate key, which differs by a trailing
     * space; writing always uses the primary key.
     */
    @SerializedName(value = "updateConfirmationMessageTitle", alternate = ["updateConfirmationMessageTitle "])
    @Expose
    var updateConfirmationMessageTitle: String? = null

    @SerializedName("updateConfirmationMessageContent")
    @Expose
    var updateConfirmationMessageContent: String? = null

}
