/*
 * Exception holding the command type and raw bytes of a failed command; the second constructor
 * also stores an underlying error in originalError.
 */
package com.norlera.directfirmware.bluetooth.exceptions

import com.norlera.directfirmware.bluetooth.CommandType

class BluetoothCommandErrorException(val commandType: CommandType, val originalData: ByteArray) : Throwable() {
    var originalError: Throwable? = null
    constructor(commandType: CommandType, originalData: ByteArray, originalError: Throwable) : this(commandType = commandType, originalData = originalData) {
        this.originalError = originalError
    }
}
