/*
 * Throwable holding a command type and raw response bytes, without a message.
 */
package com.norlera.directfirmware.bluetooth.exceptions

import com.norlera.directfirmware.bluetooth.CommandType

class UnexpectedResponseTypeException(val commandType: CommandType, val originalData: ByteArray) : Throwable()
