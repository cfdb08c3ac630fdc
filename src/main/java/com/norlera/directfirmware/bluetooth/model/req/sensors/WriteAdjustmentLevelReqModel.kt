/*
 * Builds the six-byte payload that writes a sensitivity level to one sensor channel. The address
 * and protocol ids default unless the longer constructor supplies them. That constructor runs the
 * short one first, then reassigns every field.
 */
package com.norlera.directfirmware.bluetooth.model.req.sensors

import com.norlera.directfirmware.bluetooth.enumerators.AddressIdEnum
import com.norlera.directfirmware.bluetooth.enumerators.ChannelEnum
import com.norlera.directfirmware.bluetooth.enumerators.ProtocolIdEnum
import com.norlera.directfirmware.bluetooth.enumerators.SensorRequestEnum
import com.norlera.directfirmware.bluetooth.model.req.ReqInterface

class WriteAdjustmentLevelReqModel: ReqInterface {

    private var channel: ChannelEnum
    private var phoneAddressId: AddressIdEnum = AddressIdEnum.ANY_ID
    private var protocolId: ProtocolIdEnum = ProtocolIdEnum.SENSOR
    private var sensorAddressId: AddressIdEnum = AddressIdEnum.WSS_ID
    /**
     * The level is public and is read only when payloadBytes runs, so changing it after
     * construction changes the byte that is sent.
     */
    var level = 0x00

    constructor(channel: ChannelEnum, level: Int) {
        this.channel = channel
        this.level = level
    }

    constructor(channel: ChannelEnum,
                level: Int,
                phoneAddressId: AddressIdEnum,
                protocolId: ProtocolIdEnum,
                sensorAddressId: AddressIdEnum):this(channel, level) {
        this.channel = channel
        this.level = level
        this.phoneAddressId = phoneAddressId
        this.protocolId = protocolId
        this.sensorAddressId = sensorAddressId
    }

    /**
     * The level byte keeps only the low eight bits, so 300 (0x12C) is sent as 0x2C.
     */
    fun payloadBytes(): ByteArray {
        return byteArrayOf(
            (phoneAddressId.value.toByte()),
            protocolId.value.toByte(),
            sensorAddressId.value.toByte(),
            channel.value.toByte(),
            SensorRequestEnum.SET_SENSITIVITY.value.toByte(),
            level.toByte())
    }

}
