package com.norlera.directfirmware.api.infrastructure

/**
 * The [ComponentTypeUIEnum] is an enumeration of standard UI types of the DirectedLink application
 * @property code The code of the UI type
 */
enum class ComponentTypeUIEnum(val code: String) {
    /**
     * Slider UI component (vertical orientation)
     */
    SLIDER(ApiConstants.ComponentType.SLIDER),

    /**
     * Slider UI component (horizontal orientation)
     */
    SLIDER_H(ApiConstants.ComponentType.SLIDER_H),

    /**
     * Selector UI component
     */
    SELECTOR(ApiConstants.ComponentType.SELECTOR),

    /**
     * Checkbox UI component
     */
    CHECKBOX(ApiConstants.ComponentType.CHECKBOX),

    /**
     * Dropdown UI component
     */
    DROPDOWN(ApiConstants.ComponentType.DROPDOWN),

    /**
     * File UI component
     */
    FILE(ApiConstants.ComponentType.FILE),

    /**
     * Standard UI Button
     */
    BUTTON(ApiConstants.ComponentType.BUTTON),

    /**
     * Button selector UI component
     */
    BUTTON_SELECTOR(ApiConstants.ComponentType.BUTTON_SELECTOR),

    /**
     * Standard UI Toggle
     */
    TOGGLE(ApiConstants.ComponentType.TOGGLE);

    /**
     * **`from`**
     *
     * Acquire a [ComponentTypeUIEnum] from the raw value (i.e. "SLIDER" -> [ComponentTypeUIEnum.SLIDER])
     * @param s [String] the value to query
     * @return The [ComponentTypeUIEnum] corresponding to the string
     */
    companion object {
        /**
         * Every constant has a branch here. Anything else, including a lowercase "slider", falls
         * back to SELECTOR instead of throwing. A new constant needs its own branch here, or it
         * will be read back as SELECTOR.
         */
        fun from(s: String): ComponentTypeUIEnum = when(s) {
            ApiConstants.ComponentType.SLIDER -> SLIDER
            ApiConstants.ComponentType.SLIDER_H -> SLIDER_H
            ApiConstants.ComponentType.SELECTOR -> SELECTOR
            ApiConstants.ComponentType.DROPDOWN -> DROPDOWN
            ApiConstants.ComponentType.CHECKBOX -> CHECKBOX
            ApiConstants.ComponentType.TOGGLE -> TOGGLE
            ApiConstants.ComponentType.BUTTON -> BUTTON
            ApiConstants.ComponentType.BUTTON_SELECTOR -> BUTTON_SELECTOR
            ApiConstants.ComponentType.FILE -> FILE

            else -> SELECTOR    // Default to SELECTOR
        }
    }

    /**
     * [String] representation of the value
     */
    override fun toString(): String = code
}
