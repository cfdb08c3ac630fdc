/*
 * Holds a product-info response as JSON-mapped data. Gson fills each property from the key named
 * in its @SerializedName. Parceler's wrappers copy the same properties into and out of an Android
 * Parcel, looking each one up by field name. The outer model owns an optional NewFirmwareResModel
 * and a list of CustomProperty entries, and each of these nested types has its own wrapper.
 */
package com.norlera.directfirmware.api.models.res

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import org.parceler.Parcel

@Parcel
class ProductInfoResModel {

    @SerializedName("newFirmware")
    @Expose
    var newFirmware: NewFirmwareResModel? = null
    @SerializedName("productIconUrl")
    @Expose
    var productIconUrl: String? = null
    @SerializedName("productImageUrl")
    @Expose
    var productImageUrl: String? = null
    @SerializedName("productDescription")
    @Expose
    var productDescription: String = ""
    @SerializedName("firmwareStatus")
    @Expose
    var firmwareStatus: String = ""
    /**
     * Starts as an empty list. Renaming this or any other property here also breaks the field-name
     * strings that the Parcelable wrappers pass to InjectionUtil.
     */
    @SerializedName("customProperties")
    @Expose
    var customProperties: List<CustomProperty> = ArrayList()

    @Parcel
    class NewFirmwareResModel {

        // Kept as a primitive Boolean with a false default, so a missing JSON key reads as false.
        @SerializedName("decodeFirmwarePathFromFile")
        @Expose
        var decodeFirmwarePathFromFile: Boolean = false
        @SerializedName("firmwareDestinationDirectory")
        @Expose
        var firmwareDestinationDirectory: String? = null
        @SerializedName("firmwareDestinationFilename")
        @Expose
        var firmwareDestinationFilename: String? = null
        @SerializedName("firmwareSignatureDownloadLink")
        @Expose
        var firmwareSignatureDownloadLink: String? = null
        @SerializedName("mandatoryUpdate")
        @Expose
        var mandatoryUpdate: Boolean = false
        @SerializedName("updateConfirmationMessageContent")
        @Expose
        var updateConfirmationMessageContent: String? = null
        @SerializedName("updateConfirmationMessageTitle")
        @Expose
        var updateConfirmationMessageTitle: String? = null
        @SerializedName("firmwareName")
        @Expose
        var firmwareName: String = ""
        @SerializedName("firmwareVersion")
        @Expose
        var firmwareVersion: String = ""
        @SerializedName("releaseNotes")
        @Expose
        var releaseNotes: String = ""
        @SerializedName("downloadLink")
        @Expose
        var downloadLink: String = ""
    }

    @Parcel
    class CustomProperty {
        @SerializedName("propertyName")
        @Expose
        var propertyName: String = ""
        @SerializedName("value")
        @Expose
        var value: String = ""
        @SerializedName("valueType")
        @Expose
        var valueType: String = ""
    }
}
