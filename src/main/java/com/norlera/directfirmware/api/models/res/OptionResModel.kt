/*
 * Describes an option read from JSON, with its value type and items. Unlike the other lists in
 * these models, items stays null, not empty, when its key is missing, so callers must handle both
 * null and empty.
 */
package com.norlera.directfirmware.api.models.res

import com.norlera.directfirmware.api.infrastructure.ValueTypeEnum
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OptionResModel {
    @SerializedName("optionId")
    @Expose
    open var optionId: String = ""

    @SerializedName("description")
    @Expose
    open var description: String = ""

    @SerializedName("valueType")
    @Expose
    open var valueType: ValueTypeEnum? = null

    @SerializedName("defaultValue")
    @Expose
    open var defaultValue: String? = null

    @SerializedName("items")
    @Expose
    open var items: List<OptionItemResModel>? = null
}
