/*
 * Reads the cabin temperature over D2D with REQ_SENS_TEMP / SET_SENS_TEMP. It maps a 0xFF marker
 * to no reading, and otherwise applies a fixed offset to the raw value.
 */
package com.norlera.directfirmware.bluetooth.commands.ds4

import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.PacketDecoder
import com.norlera.directfirmware.bluetooth.ds4.D2dReqMessageType
import com.norlera.directfirmware.bluetooth.ds4.D2dResMessageType
import com.norlera.directfirmware.bluetooth.exceptions.PacketException
import com.norlera.directfirmware.bluetooth.model.ds4.res.D2dCabinTempResModel

internal  class D2dCabinTempCommand(connectionManager: BluetoothConnectionManager) :
    D2dBasicCommand<D2dCabinTempResModel>(connectionManager) {
    override val d2dReqType: D2dReqMessageType
        get() = D2dReqMessageType.REQ_SENS_TEMP

    override val d2dResType: D2dResMessageType
        get() = D2dResMessageType.SET_SENS_TEMP

    @Throws(PacketException::class)
    override fun processD2dPacket(decoder: PacketDecoder, clonedData: ByteArray, originalData: ByteArray): D2dCabinTempResModel {
        val resModel = D2dCabinTempResModel()
        // Index 1 is the first byte after the message type. When it is 0xFF, the decoder is not
        // read further and temp stays null.
        if (clonedData[1] == 0xFF.toByte()) {
            resModel.temp = null
        } else {
            val tempRaw = decoder.readHexLong().toInt()
            // Example: raw 62 gives 62 - 40.0 = 22.0; raw 0 gives -40.0.
            resModel.temp = tempRaw - 40.0
        }
        resModel.originalData = clonedData
        return resModel
    }

    /**
     * Result used when no reply is parsed, with temp at its model default.
     */
    override val emptyResponse: D2dCabinTempResModel = D2dCabinTempResModel()

}
