/*
 * PacketException with a caller-supplied message and no extra fields.
 */
package com.norlera.directfirmware.bluetooth.exceptions

class InvalidResponseException(message: String) : PacketException(message)
