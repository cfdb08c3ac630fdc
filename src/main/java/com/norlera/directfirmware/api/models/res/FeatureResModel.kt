/*
 * Holds one feature read from JSON by Gson, with each property bound to the key in its
 * @SerializedName annotation. A feature can nest further features in relatedFeatures and carries
 * aux entries, so one response object may form a tree of any depth. Gson fills fields through the
 * no-argument constructor, so keys missing from the JSON keep the defaults below. An explicit JSON
 * null can still land in the non-null String fields.
 */
package com.norlera.directfirmware.api.models.res

import com.norlera.directfirmware.api.infrastructure.ComponentTypeUIEnum
import com.norlera.directfirmware.api.infrastructure.ValueTypeEnum
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FeatureResModel {
    @SerializedName("featureId")
    @Expose
    open var featureId: String = ""

    @SerializedName("description")
    @Expose
    open var description: String = ""

    @SerializedName("componentTypeUI")
    @Expose
    open var componentTypeUI: ComponentTypeUIEnum = ComponentTypeUIEnum.SELECTOR

    @SerializedName("propertyName")
    @Expose
    open var propertyName: String = ""

    @SerializedName("relatedFeatures")
    @Expose
    open var relatedFeatures: List<FeatureResModel> = arrayListOf()

    @SerializedName("valueType")
    @Expose
    open var valueType: ValueTypeEnum? = null

    @SerializedName("defaultValue")
    @Expose
    open var defaultValue: String = ""

    @SerializedName("dataSize")
    @Expose
    open var dataSize: Short? = null

    @SerializedName("byteOffset")
    @Expose
    open var byteOffset: Int? = null

    /**
     * A missing minRange or maxRange key reads as 0, the same as an explicit 0. The nullable
     * dataSize and byteOffset instead stay null when absent.
     */
    @SerializedName("minRange")
    @Expose
    open var minRange: Int = 0

    @SerializedName("maxRange")
    @Expose
    open var maxRange: Int = 0

    @SerializedName("valueSubType")
    @Expose
    open var valueSubType: ValueTypeEnum? = null

    @SerializedName("readOnly")
    @Expose
    open var readOnly: Boolean = false

    @SerializedName("optionsId")
    @Expose
    open var optionsId: String? = null

    @SerializedName("featureRelatedId")
    @Expose
    open var featureRelatedId: String? = null

    @SerializedName("aux")
    @Expose
    open var aux: List<FeatureAuxResModel> = arrayListOf()

    @SerializedName("visibilityCondition")
    @Expose
    open var visibilityCondition: String? = null

    @SerializedName("fileUploadDirectory")
    @Expose
    open var fileUploadDirectory: String? = null

    @SerializedName("filename")
    @Expose
    open var filename: String? = null

    constructor()

    /**
     * Builds a feature from the four given values and leaves every other field at its default.
     */
    constructor(
        featureId: String,
        propertyName: String,
        valueType: ValueTypeEnum?,
        defaultValue: String
    ) {
        this.featureId = featureId
        this.propertyName = propertyName
        this.valueType = valueType
        this.defaultValue = defaultValue
    }
}
