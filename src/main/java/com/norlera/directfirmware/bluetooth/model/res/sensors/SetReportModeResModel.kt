/*
 * Response model for a channel's report mode, holding reporting settings, factory bits and raw
 * data buffers. Assigning reportingSettings refreshes six status booleans from its bits. Those
 * booleans are public vars, so writing them directly can leave them out of step with the settings.
 */
package com.norlera.directfirmware.bluetooth.model.res.sensors

import com.norlera.directfirmware.bluetooth.helpers.Bytes
import com.norlera.directfirmware.bluetooth.model.res.ResInterface

class SetReportModeResModel : ResInterface {
    var channelNumber: Int = 0xFF

    /**
     * Setting the value also updates the status properties from its bits.
     */
    var reportingSettings: Int = 64
        set(value) {
            // Only the low eight bits are checked; for example, 0x105 is tested as 0x05, and bit
            // indexes 4 and 5 feed no property.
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
     * All six start false: the initializer 64 skips the custom setter.
     */
    var isNormal: Boolean = false
    var isWarning: Boolean = false
    var isAlarm: Boolean = false
    var isTestMode: Boolean = false
    var isException: Boolean = false
    var isDefect: Boolean = false

    var factoryBits: Int = 0

    var data: ByteArray? = null
    var originalData: ByteArray? = null

    constructor()

    constructor(data: ByteArray) {
        this.data = data
    }
}
