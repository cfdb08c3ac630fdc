/*
 * Reads the battery voltage over D2D: sends REQ_BAT_VOLT, waits for SET_BAT_VOLT, and turns the
 * reply's number into volts.
 */
package com.norlera.directfirmware.bluetooth.commands.ds4

import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.PacketDecoder
import com.norlera.directfirmware.bluetooth.ds4.D2dReqMessageType
import com.norlera.directfirmware.bluetooth.ds4.D2dResMessageType
import com.norlera.directfirmware.bluetooth.exceptions.PacketException
import com.norlera.directfirmware.bluetooth.model.ds4.res.D2dBatteryVoltageResModel

class D2dBatteryVoltageCommand(connectionManager: BluetoothConnectionManager) :
    D2dBasicCommand<D2dBatteryVoltageResModel>(connectionManager) {
    override val d2dReqType: D2dReqMessageType
        get() = D2dReqMessageType.REQ_BAT_VOLT

    override val d2dResType: D2dResMessageType
        get() = D2dResMessageType.SET_BAT_VOLT

    @Throws(PacketException::class)
    override fun processD2dPacket(decoder: PacketDecoder, clonedData: ByteArray, originalData: ByteArray): D2dBatteryVoltageResModel {
        val resModel = D2dBatteryVoltageResModel()
        // Example: a raw value of 200 gives 200 / 16.0 = 12.5; a raw value of zero or below leaves
        // voltage at its model default.
        resModel.rawVoltage = decoder.readHexLong().toInt()
        if (resModel.rawVoltage > 0) {
            resModel.voltage = resModel.rawVoltage / 16.0
        }
        resModel.originalData = clonedData
        return resModel
    }

    /**
     * Result used when no reply is parsed, with every field at its default.
     */
    override val emptyResponse: D2dBatteryVoltageResModel = D2dBatteryVoltageResModel()

}
