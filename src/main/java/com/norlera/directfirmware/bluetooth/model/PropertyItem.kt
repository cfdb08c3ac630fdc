/*
 * Named property that holds either a text value or a byte array. Which one is set depends on the
 * constructor used.
 */
package com.norlera.directfirmware.bluetooth.model

class PropertyItem {
    var name: String = ""
    var value: String? = null
    var byteArrayValue: ByteArray? = null

    constructor() {
        this.name = ""
    }

    constructor(name: String, value: String?) {
        this.name = name
        this.value = value
    }

    /**
     * Leaves value null, so only the byte array is set.
     */
    constructor(name: String, byteArrayValue: ByteArray) {
        this.name = name
        this.value = null;
        this.byteArrayValue = byteArrayValue
    }
}
