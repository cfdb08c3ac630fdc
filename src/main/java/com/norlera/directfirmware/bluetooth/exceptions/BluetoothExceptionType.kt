/*
 * Enumerates Bluetooth failure kinds; exception() wraps a constant in a BluetoothException with no
 * data, so callers can write TIMEOUT.exception() to get a throwable.
 */
package com.norlera.directfirmware.bluetooth.exceptions

enum class BluetoothExceptionType {
    TIMEOUT,
    BUFFER,
    GFS,
    COMMAND_ERROR,
    NOTIFICATION,
    PACKET,
    PERIPHERAL_NOT_FOUND,
    UNEXPECTED_RESPONSE,
    INVALID_BLUETOOTH_STATE,
    ILLEGAL_ARGUMENT,
    DISCONNECTED,
    SENDING_MORE_PACKETS_THAN_QUEUE,
    NOT_IMPLEMENTED,
    UNABLE_TO_IDENTIFY,
    INVALID_RESPONSE,
    NVFS_CORRUPTED,
    FILE_CORRUPTED;

    fun exception() = BluetoothException(this)
}
