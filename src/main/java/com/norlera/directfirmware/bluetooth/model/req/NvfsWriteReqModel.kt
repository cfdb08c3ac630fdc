/*
 * Request that collects name-value entries to write, wrapping each one in a PropertyItem. The
 * constructors that take arguments start the list with one entry.
 */
package com.norlera.directfirmware.bluetooth.model.req

import com.norlera.directfirmware.bluetooth.model.PropertyItem

class NvfsWriteReqModel : ReqInterface {
    var data: MutableList<PropertyItem> = mutableListOf()

    constructor()

    constructor(name: String, value: String) {
        this.addItem(name, value)
    }

    constructor(name: String, byteArrayValue: ByteArray) {
        this.addItem(name, byteArrayValue)
    }

    /**
     * Appends without checking for an existing name, so adding the same name twice keeps both
     * entries in insertion order.
     */
    fun addItem(name: String, value: String) {
        val item = PropertyItem(name, value)
        this.data.add(item)

    }

    /**
     * Appends in the same way as the String overload, but wraps a raw byte value instead of text.
     */
    fun addItem(name: String, byteArrayValue: ByteArray) {
        val item = PropertyItem(name, byteArrayValue)
        this.data.add(item)
    }
}
