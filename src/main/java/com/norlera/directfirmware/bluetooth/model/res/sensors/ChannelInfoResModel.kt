/*
 * Response model for one sensor channel, holding its number, name, a status flag that fans out
 * into six booleans, and raw data buffers. Assigning channelStatusFlag is the only code that
 * updates the booleans, and they are public vars, so writing them directly can leave them out of
 * step with the flag.
 */
package com.norlera.directfirmware.bluetooth.model.res.sensors

import com.norlera.directfirmware.bluetooth.helpers.Bytes
import com.norlera.directfirmware.bluetooth.model.res.ResInterface

class ChannelInfoResModel : ResInterface {
    var channelNumber = 0xFF
    var channelName = "UNKNOWN"
    /**
     * Setting the flag also updates the status properties from its bits.
     */
    var channelStatusFlag = 64
        set(value) {
            // Only the low eight bits are checked; bit indexes 4 and 5 feed no property.
            val byteValue = value.toByte()
            isNormal = Bytes.isBitSet(byteValue, 0)
            isWarning = Bytes.isBitSet(byteValue, 1)
            isAlarm = Bytes.isBitSet(byteValue, 2)
            isTestMode = Bytes.isBitSet(byteValue, 3)
            isException = Bytes.isBitSet(byteValue, 6)
            isDefect = Bytes.isBitSet(byteValue, 7)

            field = value
        }
    /**
     * All six start false, because the initializer 64 bypasses the setter.
     */
    var isNormal: Boolean = false
    var isWarning: Boolean = false
    var isAlarm: Boolean = false
    var isTestMode: Boolean = false
    var isException: Boolean = false
    var isDefect: Boolean = false

    var data: ByteArray? = null
    var originalData: ByteArray? = null

    constructor()

    constructor(data: ByteArray) {
        this.data = data
    }
}
