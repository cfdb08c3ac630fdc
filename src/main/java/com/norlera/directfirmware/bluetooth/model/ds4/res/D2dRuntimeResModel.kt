/*
 * Holds a runtime count in minutes, plus the raw bytes it was read from, which stay null until
 * set.
 */
package com.norlera.directfirmware.bluetooth.model.ds4.res

import com.norlera.directfirmware.bluetooth.model.res.ResInterface

class D2dRuntimeResModel: ResInterface {
    var runtimeInMinutes: Int = 0
    var originalData: ByteArray? = null
}
