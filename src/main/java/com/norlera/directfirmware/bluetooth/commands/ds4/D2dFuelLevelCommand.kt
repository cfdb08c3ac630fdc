/*
 * Reads the fuel level over D2D with REQ_FUEL_LEVEL / SET_FUEL_LEVEL. It scales the reply's
 * integer down by 100, giving a value with two decimal places.
 */
package com.norlera.directfirmware.bluetooth.commands.ds4

import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.PacketDecoder
import com.norlera.directfirmware.bluetooth.ds4.D2dReqMessageType
import com.norlera.directfirmware.bluetooth.ds4.D2dResMessageType
import com.norlera.directfirmware.bluetooth.exceptions.PacketException
import com.norlera.directfirmware.bluetooth.model.ds4.res.D2dFuelLevelResModel

internal  class D2dFuelLevelCommand(connectionManager: BluetoothConnectionManager) :
    D2dBasicCommand<D2dFuelLevelResModel>(connectionManager) {
    override val d2dReqType: D2dReqMessageType
        get() = D2dReqMessageType.REQ_FUEL_LEVEL

    override val d2dResType: D2dResMessageType
        get() = D2dResMessageType.SET_FUEL_LEVEL

    @Throws(PacketException::class)
    override fun processD2dPacket(decoder: PacketDecoder, clonedData: ByteArray, originalData: ByteArray): D2dFuelLevelResModel {
        val resModel = D2dFuelLevelResModel()
        val fuelLevelRaw = decoder.readHexLong().toInt()
        // The division is done in Double, so 7550 gives 75.5 and 5 gives 0.05.
        resModel.fuelLevel = fuelLevelRaw / 100.0
        resModel.originalData = clonedData
        return resModel
    }

    /**
     * Result used when no reply is parsed, with fuelLevel at its model default.
     */
    override val emptyResponse: D2dFuelLevelResModel = D2dFuelLevelResModel()

}
