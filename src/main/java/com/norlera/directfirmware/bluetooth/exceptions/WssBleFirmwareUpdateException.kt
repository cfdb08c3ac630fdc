/*
 * Firmware-update failure whose message joins the class name, the type's readable text and, when
 * available, the wrapped exception's message.
 */
package com.norlera.directfirmware.bluetooth.exceptions

class WssBleFirmwareUpdateException(
    val type: WssBleFirmwareUpdateExceptionType,
    val originalException: Throwable? = null,
) : Exception() {
    override val message: String
        get() {
            var originalMessage: String? = originalException?.message
            // localizedMessage is tried only when message is null; a blank result counts as
            // absent, so a null originalException with TIMEOUT gives
            // "WssBleFirmwareUpdateException (Update timeout)".
            if (originalMessage == null) {
                originalMessage = originalException?.localizedMessage
            }
            return if (originalMessage.isNullOrBlank()) "${javaClass.simpleName} (${type.message()})"
                else "${javaClass.simpleName} (${type.message()})\n\nOriginal Exception ($originalMessage)"
        }
}
