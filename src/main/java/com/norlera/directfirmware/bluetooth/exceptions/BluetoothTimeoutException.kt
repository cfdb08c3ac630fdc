/*
 * Timeout failure that carries only a caller-supplied message string.
 */
package com.norlera.directfirmware.bluetooth.exceptions

class BluetoothTimeoutException(message: String) : Throwable(message)
