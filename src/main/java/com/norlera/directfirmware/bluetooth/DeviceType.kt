/*
 * Classifies a device and turns the type into a display label or a product name. The companion
 * maps name strings back to a type, with UNKNOWN for anything unmatched.
 */
package com.norlera.directfirmware.bluetooth

enum class DeviceType {
    DS4,
    DS4_LIGHT,
    DS4_PLUS,
    DS4WS,
    WSS_A,
    WSS,
    UNKNOWN;

    /**
     * Only the DS4 labels parse back through from(), while "BLE Siren", "Wireless Shock & Tilt"
     * and "BLE - 8704W" give UNKNOWN there.
     */
    fun toStringDescription() = when (this) {
        DS4 -> "DS4"
        DS4_LIGHT -> "DS4 Light"
        DS4_PLUS -> "DS4+"
        DS4WS -> "BLE Siren"
        WSS_A -> "Wireless Shock & Tilt"
        WSS -> "BLE - 8704W"
        UNKNOWN -> "Unknown"
    }

    /**
     * All three DS4 variants share the product name "DS4", and UNKNOWN yields an empty string.
     */
    fun toProductName() = when (this) {
        DS4, DS4_LIGHT, DS4_PLUS -> "DS4"
        DS4WS -> "DS4WS"
        WSS_A -> "WSS_A"
        WSS -> "WSS"
        UNKNOWN -> ""
    }

    fun isDs4Family(): Boolean {
        return (this == DS4 || this == DS4_LIGHT || this == DS4_PLUS)
    }

    /**
     * True for WSS only, so WSS_A is excluded.
     */
    fun isWssDevice() = (this == WSS)

    companion object {
        // Matching is exact and case-sensitive; DS4_LIGHT and DS4_PLUS go by their descriptions.
        fun from(s: String) = when (s) {
            "DEI-BLE" -> DS4
            "DS4" -> DS4
            "DS4 Light" -> DS4_LIGHT
            "DS4+" -> DS4_PLUS
            "BLE" -> DS4
            "DS4WS" -> DS4WS
            "WSS_A" -> WSS_A
            "WSS" -> WSS
            "DEI-SIRN" -> DS4WS
            "SIREN" -> DS4WS
            else -> UNKNOWN
        }
    }
}
