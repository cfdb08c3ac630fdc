/*
 * Marker Throwable with no message, cause or fields.
 */
package com.norlera.directfirmware.bluetooth.exceptions

class NotEnoughSpaceException : Throwable()
