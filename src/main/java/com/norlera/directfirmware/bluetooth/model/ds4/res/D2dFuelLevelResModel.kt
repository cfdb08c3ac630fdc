/*
 * Holds a fuel level as a Double, plus the raw bytes it came from, which stay null until set.
 */
package com.norlera.directfirmware.bluetooth.model.ds4.res

import com.norlera.directfirmware.bluetooth.model.res.ResInterface

class D2dFuelLevelResModel: ResInterface {
    var fuelLevel: Double = 0.0
    var originalData: ByteArray? = null
}
