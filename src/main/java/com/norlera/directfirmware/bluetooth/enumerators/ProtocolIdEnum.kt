/*
 * Converts a one-byte protocol identifier into a named constant; any byte other than the four
 * listed, such as 0x00, becomes UNKNOWN with value 0xFF.
 */
package com.norlera.directfirmware.bluetooth.enumerators

enum class ProtocolIdEnum( val value: Int ) {
    BUS( 0x04 ),
    D2D( 0x10 ),
    SUPERCODE( 0x12 ),
    SENSOR( 0x14 ),
    UNKNOWN( 0xFF ),
    ;

    companion object {
        fun from( i: Int ): ProtocolIdEnum {
            return when ( i ) {
                0x04 -> BUS
                0x10 -> D2D
                0x12 -> SUPERCODE
                0x14 -> SENSOR
                else -> UNKNOWN
            }
        }
    }
}
