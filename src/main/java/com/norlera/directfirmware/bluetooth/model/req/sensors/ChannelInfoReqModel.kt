/*
 * Builds the five-byte payload that asks a sensor for information on one channel. The one-argument
 * constructor keeps the default phone, protocol and sensor address ids. The longer constructor
 * first runs the short one, then overwrites all four fields. Only payloadBytes reads the fields.
 */
package com.norlera.directfirmware.bluetooth.model.req.sensors

import com.norlera.directfirmware.bluetooth.enumerators.AddressIdEnum
import com.norlera.directfirmware.bluetooth.enumerators.ChannelEnum
import com.norlera.directfirmware.bluetooth.enumerators.ProtocolIdEnum
import com.norlera.directfirmware.bluetooth.enumerators.SensorRequestEnum
import com.norlera.directfirmware.bluetooth.model.req.ReqInterface

class ChannelInfoReqModel: ReqInterface {

    private var channel: ChannelEnum
    private var phoneAddressId: AddressIdEnum = AddressIdEnum.ANY_ID
    private var protocolId: ProtocolIdEnum = ProtocolIdEnum.SENSOR
    private var sensorAddressId: AddressIdEnum = AddressIdEnum.WSS_ID

    constructor(channel: ChannelEnum) {
        this.channel = channel
    }

    constructor(channel: ChannelEnum,
                phoneAddressId: AddressIdEnum,
                protocolId: ProtocolIdEnum,
                sensorAddressId: AddressIdEnum):this(channel) {
        this.channel = channel
        this.phoneAddressId = phoneAddressId
        this.protocolId = protocolId
        this.sensorAddressId = sensorAddressId
    }

    /**
     * The byte order is phone address id, protocol id, sensor address id, channel, then the fixed
     * channel-info request code; each value is cut to a byte.
     */
    fun payloadBytes(): ByteArray {
        return byteArrayOf(
            (phoneAddressId.value.toByte()),
            protocolId.value.toByte(),
            sensorAddressId.value.toByte(),
            channel.value.toByte(),
            SensorRequestEnum.CHANNEL_INFO.value.toByte()
        )

    }
}
