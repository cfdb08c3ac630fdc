/*
 * Carries the product string that was not found, and its message stays null.
 */
package com.norlera.directfirmware.api.exceptions

class ProductNotFoundException(product: String) : Exception() {
    var product: String = product
}
