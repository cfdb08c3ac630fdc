/*
 * Response model for writing a channel's adjustment level, with raw data buffers kept alongside.
 */
package com.norlera.directfirmware.bluetooth.model.res.sensors

import com.norlera.directfirmware.bluetooth.model.res.ResInterface

class WriteAdjustmentLevelResModel : ResInterface {
    var channelNumber: Int = 0xFF
    var currentLevel: Int = 0

    var data: ByteArray? = null
    var originalData: ByteArray? = null

    constructor()

    constructor(data: ByteArray) {
        this.data = data
    }
}
