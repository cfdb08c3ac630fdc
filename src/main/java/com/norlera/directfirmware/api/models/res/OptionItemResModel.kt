/*
 * Describes one selectable item of an option, read from JSON by Gson. When their keys are absent,
 * positionIndex defaults to 0 and value and description to empty strings.
 */
package com.norlera.directfirmware.api.models.res

import com.norlera.directfirmware.api.infrastructure.ComponentTypeUIEnum
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OptionItemResModel {
    @SerializedName("optionValuesId")
    @Expose
    open var optionValuesId: String? = null

    @SerializedName("positionIndex")
    @Expose
    open var positionIndex: Int = 0

    @SerializedName("description")
    @Expose
    open var description: String = ""

    @SerializedName("value")
    @Expose
    open var value: String = ""

    /**
     * imageUrl and defaultValue start as empty strings but are nullable, so an absent key gives an
     * empty string and a JSON null gives null.
     */
    @SerializedName("imageUrl")
    @Expose
    open var imageUrl: String? = ""

    @SerializedName("defaultValue")
    @Expose
    open var defaultValue: String? = ""

    @SerializedName("componentTypeUI")
    @Expose
    open var componentTypeUI: ComponentTypeUIEnum? = null

    @SerializedName("byteOffset")
    @Expose
    open var byteOffset: Int? = null
}
