/*
 * Name and string value pair. Both start as empty strings.
 */
package com.norlera.directfirmware.bluetooth.model

class ReadNvfsFieldModel {
    var name: String = ""
    var value: String = ""
}
