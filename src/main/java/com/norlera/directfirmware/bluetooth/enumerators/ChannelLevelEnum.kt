/*
 * Maps channel levels to single-bit byte codes, read from either a number or a name, and gives
 * each a display label.
 */
package com.norlera.directfirmware.bluetooth.enumerators

enum class ChannelLevelEnum( val value: Int ) {
    NORMAL_CHANNEL( 0x01 ),
    WARNING( 0x02 ),
    ALARM( 0x04 ),
    TESTMODE( 0x08 ),
    FUTUREUSE_4( 0x10 ),
    FUTUREUSE_5( 0x20 ),
    EXCEPTION( 0x40 ),
    DEFECT( 0x80 ),
    UNKNOWN( 0xFF ),
    ;

    companion object {
        fun from( str: String ): ChannelLevelEnum {
            // Accepts "NORMAL", not the constant name NORMAL_CHANNEL, which falls through to
            // UNKNOWN.
            return when ( str.uppercase() ) {
                "NORMAL" -> NORMAL_CHANNEL
                "WARNING" -> WARNING
                "ALARM" -> ALARM
                "TESTMODE" -> TESTMODE
                "FUTUREUSE_4" -> FUTUREUSE_4
                "FUTUREUSE_5" -> FUTUREUSE_5
                "EXCEPTION" -> EXCEPTION
                "DEFECT" -> DEFECT
                else -> UNKNOWN
            }
        }

        /**
         * Matches exact values only, so a byte with several bits set, such as 0x03, gives UNKNOWN
         * rather than NORMAL_CHANNEL or WARNING.
         */
        fun from( i: Int ): ChannelLevelEnum {
            return when ( i ) {
                0x01 -> NORMAL_CHANNEL
                0x02 -> WARNING
                0x04 -> ALARM
                0x08 -> TESTMODE
                0x10 -> FUTUREUSE_4
                0x20 -> FUTUREUSE_5
                0x40 -> EXCEPTION
                0x80 -> DEFECT
                else -> UNKNOWN
            }
        }
    }

    /**
     * Labels differ from the names from(String) accepts: "Test Mode" upper-cases to "TEST MODE"
     * and parses as UNKNOWN, and both future-use levels share one label.
     */
    fun toChannelLevelName( ): String {
        return when ( this ) {
            NORMAL_CHANNEL -> "Normal"
            WARNING -> "Warning"
            ALARM -> "Alarm"
            TESTMODE -> "Test Mode"
            FUTUREUSE_4, FUTUREUSE_5 -> "Future Use"
            EXCEPTION -> "Exception"
            DEFECT -> "Defect"
            UNKNOWN -> "UNKNOWN"
        }
    }
}
