/*
 * Exception carrying a string code alongside the message it passes up.
 */
package com.norlera.directfirmware.api.exceptions

class ApiException(code: String, message: String) :
    Exception(message) {
    var code: String = code
}
