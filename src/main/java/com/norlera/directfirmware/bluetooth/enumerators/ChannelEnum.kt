/*
 * Names the four sensor channels by byte code and by text; both from overloads turn anything
 * unlisted into UNKNOWN, whose value is 0xFF.
 */
package com.norlera.directfirmware.bluetooth.enumerators

enum class ChannelEnum( val value: Int ) {
    HOOD( 0x00 ),
    SHOCK( 0x01 ),
    TILT( 0x02 ),
    TEMP( 0x03 ),
    UNKNOWN( 0xFF );

    companion object {
        fun from( str: String ): ChannelEnum {
            // Upper-casing first makes the match case-insensitive, so "tilt" gives TILT.
            return when ( str.uppercase() ) {
                "HOOD" -> HOOD
                "SHOCK" -> SHOCK
                "TEMP" -> TEMP
                "TILT" -> TILT
                else -> UNKNOWN
            }
        }

        fun from( i: Int ): ChannelEnum {
            return when ( i ) {
                0x00 -> HOOD
                0x01 -> SHOCK
                0x02 -> TILT
                0x03 -> TEMP
                else -> UNKNOWN
            }
        }
    }

    /**
     * Returns exactly the strings that from(String) accepts, so a channel name survives a round
     * trip.
     */
    fun toChannelName( ): String {
        return when ( this ) {
            HOOD -> "HOOD"
            SHOCK -> "SHOCK"
            TILT -> "TILT"
            TEMP -> "TEMP"
            UNKNOWN -> "UNKNOWN"
        }
    }
}
