package com.norlera.directfirmware.api.infrastructure

/**
 * An enumeration of possible types of auxillary DirectedLink interface buttons
 * @property code [String] The "code" for that aux type
 */
enum class AuxTypeEnum(val code: String) {
    /**
     * Swipe buttons
     */
    SWIPE_BUTTONS(ApiConstants.AuxType.SWIPE_BUTTONS),

    /**
     * Panel buttons
     */
    PANEL_BUTTONS(ApiConstants.AuxType.PANEL_BUTTONS);

    /**
     * **`from`**
     *
     * Acquire an [AuxTypeEnum] from the corresponding [code]
     *
     * @param s [String] the code to query
     *
     * @return [AuxTypeEnum] corresponding to the code specified (default = [SWIPE_BUTTONS])
     */
    companion object {
        /**
         * The match is exact and case-sensitive. Any code other than PANEL_BUTTONS (for example
         * "pb") becomes SWIPE_BUTTONS, so this never throws.
         */
        fun from(s: String): AuxTypeEnum = when(s){
            ApiConstants.AuxType.PANEL_BUTTONS -> PANEL_BUTTONS

            else -> SWIPE_BUTTONS   // Default to SWIPE_BUTTONS
        }
    }


    /**
     * [String] representation of the value
     */
    override fun toString(): String = when(this){
        // Returns the short code rather than the enum name, so the serializer writes "PB" or "SB"
        // and from() reads it back.
        PANEL_BUTTONS -> ApiConstants.AuxType.PANEL_BUTTONS
        SWIPE_BUTTONS -> ApiConstants.AuxType.SWIPE_BUTTONS
    }
}
