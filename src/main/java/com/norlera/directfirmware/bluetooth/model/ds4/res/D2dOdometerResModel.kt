/*
 * Holds an odometer reading as an Int, plus the raw bytes it came from, which stay null until set.
 */
package com.norlera.directfirmware.bluetooth.model.ds4.res

import com.norlera.directfirmware.bluetooth.model.res.ResInterface

class D2dOdometerResModel: ResInterface {
    var odometer: Int = 0
    var originalData: ByteArray? = null
}
