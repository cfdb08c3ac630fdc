/*
 * Plain Exception subtype with no message or extra fields.
 */
package com.norlera.directfirmware.bluetooth.exceptions

class IgnitionOnException : Exception()
