/*
 * Exception tagged with a type and optional raw bytes; its message is always the type's enum name.
 */
package com.norlera.directfirmware.bluetooth.exceptions

class BluetoothException(
    val exceptionType: BluetoothExceptionType,
    val data: ByteArray? = null
) : Throwable() {
    override val message get() = exceptionType.name
}
