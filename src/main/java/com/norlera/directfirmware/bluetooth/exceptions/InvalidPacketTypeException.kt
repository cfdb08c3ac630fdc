/*
 * PacketException for a bad type value that keeps whichever int or string form it was built from,
 * leaving the other field null.
 */
package com.norlera.directfirmware.bluetooth.exceptions

class InvalidPacketTypeException : PacketException {
    var intValue: Int? = null
    var stringValue: String? = null
    constructor(intValue: Int) : super("Invalid CommandType Type ($intValue)") {
        this.intValue = intValue
    }
    constructor(strValue: String) : super("Invalid CommandType Type ($strValue)") {
        this.stringValue = strValue
    }
}
