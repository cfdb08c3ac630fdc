/*
 * Two battery levels, each tied to an integer code (0 for LOW, 1 for HIGH). The companion maps a
 * code back to its level, and each level also gives a text label.
 */
package com.norlera.directfirmware.bluetooth.model

enum class BatteryLevel(val value: Int) {
    BATTERY_LEVEL_LOW(0),
    BATTERY_LEVEL_HIGH(1);

    fun toStringDescription(): String {
        return when (this) {
            BATTERY_LEVEL_LOW -> {
                "LOW"
            }
            BATTERY_LEVEL_HIGH -> {
                "HIGH"
            }
            else -> {
                "UNKNOWN"
            }
        }
    }
    companion object {
        /**
         * Overloads the generated valueOf(String) with a lookup by code. Any code other than 0 or
         * 1, such as 2, gives null.
         */
        fun valueOf(value: Int): BatteryLevel? {
            for (type in values()) {
                if (type.value == value) return type
            }
            return null
        }
    }
}
