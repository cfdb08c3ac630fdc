/*
 * Dump reply that collects property items in a mutable list, which starts empty.
 */
package com.norlera.directfirmware.bluetooth.model.res

class NvfsDumpResModel : ResInterface {
    var data: MutableList<ResPropertyItem> = ArrayList()
}
