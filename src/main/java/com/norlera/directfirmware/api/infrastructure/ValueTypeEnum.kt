package com.norlera.directfirmware.api.infrastructure

/**
 * An enumeration of possible [ValueTypeEnum] that can be specified from a [Component.valueType] or a [Component.uiType]
 * @property code [String] code representing the [ValueTypeEnum]
 */
enum class ValueTypeEnum(val code: String) {
    /**
     * Integer value type
     */
    INT(ApiConstants.ValueType.INT),
    /**
     * String value type
     */
    STRING(ApiConstants.ValueType.STRING),
    /**
     * Hexadecimal value type
     */
    HEX(ApiConstants.ValueType.HEX),
    /**
     * Updatable firmware value type
     */
    UPDATABLE(ApiConstants.ValueType.UPDATABLE);

    /**
     * **`from`**
     *
     * Acquire a [ValueTypeEnum] from the raw value (i.e. "INT" -> [ValueTypeEnum.INT])
     *
     * @param s [String] the value to query
     *
     * @return [ValueTypeEnum] for the [ValueTypeEnum] corresponding to the string
     */
    companion object {
        /**
         * Unknown or differently cased strings fall back to INT without error, so a bad value on
         * the wire is read as an integer type.
         */
        fun from(s: String): ValueTypeEnum = when(s) {
            ApiConstants.ValueType.STRING -> STRING
            ApiConstants.ValueType.HEX -> HEX
            ApiConstants.ValueType.INT -> INT
            ApiConstants.ValueType.UPDATABLE -> UPDATABLE

            else -> INT   // Default to INT if none found
        }
    }

    /**
     * [String] representation of the value
     */
    override fun toString(): String = when(this) {
        // Must stay in step with from(), because the serializer writes this string and the
        // deserializer parses it back.
        INT -> ApiConstants.ValueType.INT
        STRING -> ApiConstants.ValueType.STRING
        HEX -> ApiConstants.ValueType.HEX
        UPDATABLE -> ApiConstants.ValueType.UPDATABLE
    }
}
