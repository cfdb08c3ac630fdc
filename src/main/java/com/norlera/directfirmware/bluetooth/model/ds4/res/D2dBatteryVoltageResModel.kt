/*
 * Battery voltage reading as a Double and as a raw integer, plus optional source bytes.
 */
package com.norlera.directfirmware.bluetooth.model.ds4.res

import com.norlera.directfirmware.bluetooth.model.res.ResInterface

class D2dBatteryVoltageResModel : ResInterface {
    var voltage : Double = 0.0
    var rawVoltage : Int = 0
    var originalData: ByteArray? = null
}
