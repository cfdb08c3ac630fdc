/*
 * Decodes sensor response code bytes into named constants, with any unlisted byte, including 0xF9,
 * mapping to UNKNOWN.
 */
package com.norlera.directfirmware.bluetooth.enumerators

enum class SensorResponseEnum( val value: Int ) {
    GET_REPORT_MODE( 0xf0 ),
    SET_REPORT_MODE( 0xf1 ),
    CHANNEL_INFO( 0xf4 ),
    SENSITIVITY( 0xf8 ),
    UNKNOWN( 0xFF ),
    ;

    companion object {
        fun from( i: Int ): SensorResponseEnum {
            return when ( i ) {
                0xf0 -> GET_REPORT_MODE
                0xf1 -> SET_REPORT_MODE
                0xf4 -> CHANNEL_INFO
                0xf8 -> SENSITIVITY
                else -> UNKNOWN
            }
        }
    }

    /**
     * Returns each constant's own name, so the text matches the enum name and SensorRequestEnum's
     * names for the entries both share.
     */
    fun toSensorResponseName(): String {
        return when ( this ) {
            GET_REPORT_MODE -> "GET_REPORT_MODE"
            SET_REPORT_MODE -> "SET_REPORT_MODE"
            CHANNEL_INFO -> "CHANNEL_INFO"
            SENSITIVITY -> "SENSITIVITY"
            UNKNOWN -> "UNKNOWN"
        }
    }
}
