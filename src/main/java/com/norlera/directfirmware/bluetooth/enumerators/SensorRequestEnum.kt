/*
 * Names the sensor request command bytes; from decodes a byte, returning UNKNOWN for unlisted
 * ones, and toSensorRequestName gives the constant's own name.
 */
package com.norlera.directfirmware.bluetooth.enumerators

/**
 * Each code is 0x10 below the matching SensorResponseEnum code, as 0xE4 and 0xF4; SET_SENSITIVITY
 * at 0xE9 has no 0xF9 counterpart there.
 */
enum class SensorRequestEnum( val value: Int ) {
    GET_REPORT_MODE( 0xE0 ),
    SET_REPORT_MODE( 0xE1 ),
    CHANNEL_INFO( 0xE4 ),
    GET_SENSITIVITY( 0xE8 ),
    SET_SENSITIVITY( 0xE9 ),
    UNKNOWN( 0xFF ),
    ;

    companion object {
        fun from( i: Int ): SensorRequestEnum {
            return when ( i ) {
                0xE0 -> GET_REPORT_MODE
                0xE1 -> SET_REPORT_MODE
                0xE4 -> CHANNEL_INFO
                0xE8 -> GET_SENSITIVITY
                0xE9 -> SET_SENSITIVITY
                else -> UNKNOWN
            }
        }
    }

    fun toSensorRequestName( ): String {
        return when ( this ) {
            GET_REPORT_MODE -> "GET_REPORT_MODE"
            SET_REPORT_MODE -> "SET_REPORT_MODE"
            CHANNEL_INFO -> "CHANNEL_INFO"
            GET_SENSITIVITY -> "GET_SENSITIVITY"
            SET_SENSITIVITY -> "SET_SENSITIVITY"
            UNKNOWN -> "UNKNOWN"
        }
    }
}
