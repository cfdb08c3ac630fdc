/*
 * Open base for packet failures; packetData is mutable and null until a caller sets it.
 */
package com.norlera.directfirmware.bluetooth.exceptions

open class PacketException(message: String) : Exception(message) {
    var packetData: ByteArray? = null
}
