/*
 * Exception type that carries only a message string.
 */
package com.norlera.directfirmware.bluetooth.helpers

class CustomExceptionCallBack(message: String) : Exception(message)
