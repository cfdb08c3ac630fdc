/*
 * Reply holding a total space value as a Long, zero until set.
 */
package com.norlera.directfirmware.bluetooth.model.res

class GfsTotalResModel: ResInterface {
    var space: Long = 0L
}
