/*
 * Gson model for one sub-category: its features, id and label, and whether its items start
 * collapsed. Keys missing from the JSON keep the defaults shown.
 */
package com.norlera.directfirmware.api.models.res

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubCategoryResModel {
    @Expose
    @SerializedName("features")
    var features: List<FeatureResModel>? = null

    @Expose
    @SerializedName("showItemsCollapsedByDefault")
    var showItemsCollapsedByDefault = false

    @Expose
    @SerializedName("subCategoryId")
    var subCategoryId: String = ""

    @Expose
    @SerializedName("subCategory")
    var subCategory: String = ""
}
