/*
 * Pairs the category list under data with the option list under options; each stays an empty list
 * when its key is absent.
 */
package com.norlera.directfirmware.api.models.res

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FirmwareFeaturesResModel {
    @SerializedName("data")
    @Expose
    open var data: List<CategoryResModel> = arrayListOf()

    @SerializedName("options")
    @Expose
    open var options: List<OptionResModel> = arrayListOf()
}
