/*
 * Builds the six-byte payload that sets how one sensor channel reports. The payload carries a
 * channel level with the 0x08 test-mode bit forced on. Each constructor computes reportingSettings
 * once, so the fields are fixed after construction. The address and protocol ids default to the
 * values shown unless the longer constructor supplies them. Only payloadBytes reads the result.
 */
package com.norlera.directfirmware.bluetooth.model.req.sensors

import com.norlera.directfirmware.bluetooth.enumerators.AddressIdEnum
import com.norlera.directfirmware.bluetooth.enumerators.ChannelEnum
import com.norlera.directfirmware.bluetooth.enumerators.ChannelLevelEnum
import com.norlera.directfirmware.bluetooth.enumerators.ProtocolIdEnum
import com.norlera.directfirmware.bluetooth.enumerators.SensorRequestEnum
import com.norlera.directfirmware.bluetooth.model.req.ReqInterface

class SetReportModeReqModel: ReqInterface {

    private var channel: ChannelEnum
    private var channelLevel: ChannelLevelEnum
    private var phoneAddressId: AddressIdEnum = AddressIdEnum.ANY_ID
    private var protocolId: ProtocolIdEnum = ProtocolIdEnum.SENSOR
    private var sensorAddressId: AddressIdEnum = AddressIdEnum.WSS_ID

    /**
     * This is initialised before either constructor body runs, so it already holds 0x08 when
     * reportingSettings is computed.
     */
    private val testModeByte = 0x08
    // Channel level combined with the test mode bit
    private var reportingSettings: Int

    constructor(channel: ChannelEnum, channelLevel: ChannelLevelEnum) {
        this.channel = channel
        this.channelLevel = channelLevel
        // For example, a level whose value is 0x03 gives 0x0B, and bits already set in the level
        // are kept.
        reportingSettings = testModeByte or channelLevel.value
    }

    /**
     * The delegated constructor sets channelLevel; this body recomputes reportingSettings from the
     * same argument, so the value is unchanged.
     */
    constructor(channel: ChannelEnum,
                channelLevel: ChannelLevelEnum,
                phoneAddressId: AddressIdEnum,
                protocolId: ProtocolIdEnum,
                sensorAddressId: AddressIdEnum):this(channel, channelLevel) {
        this.channel = channel
        this.phoneAddressId = phoneAddressId
        this.protocolId = protocolId
        this.sensorAddressId = sensorAddressId
        reportingSettings = testModeByte or channelLevel.value
    }

    /**
     * The first five bytes follow the other sensor requests, with the set-report-mode code; the
     * sixth byte is the low byte of reportingSettings.
     */
    fun payloadBytes(): ByteArray {
       return byteArrayOf(
           (phoneAddressId.value.toByte()),
           protocolId.value.toByte(),
           sensorAddressId.value.toByte(),
           channel.value.toByte(),
           SensorRequestEnum.SET_REPORT_MODE.value.toByte(),
           reportingSettings.toByte())

    }

}
