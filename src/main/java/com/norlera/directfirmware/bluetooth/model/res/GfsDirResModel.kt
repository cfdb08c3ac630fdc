/*
 * Directory listing reply: one entry per item, with its name and optional size.
 */
package com.norlera.directfirmware.bluetooth.model.res

class GfsDirResModel : ResInterface {
    var dirItems: MutableList<DirItem> = ArrayList()

    class DirItem {
        var name: String = ""

        var size: Long? = null
    }
}
