/*
 * Maps one-byte address identifiers to named constants; any byte not listed becomes UNKNOWN.
 */
package com.norlera.directfirmware.bluetooth.enumerators

enum class AddressIdEnum( val value: Int ) {
    AUTO_ID( 0x00 ),
    WSS_ID( 0x28 ),
    MAIN_MODULE_ID( 0xFE ),
    ANY_ID( 0xFF ),
    UNKNOWN( 0xFF ),
    ;

    companion object {
        fun from( i: Int ): AddressIdEnum {
            return when ( i ) {
                0x00 -> AUTO_ID
                0x28 -> WSS_ID
                0xFE -> MAIN_MODULE_ID
                // UNKNOWN also holds 0xFF, but from(0xFF) returns ANY_ID, so UNKNOWN never
                // survives a round trip through its value.
                0xFF -> ANY_ID
                else -> UNKNOWN
            }
        }
    }
}
