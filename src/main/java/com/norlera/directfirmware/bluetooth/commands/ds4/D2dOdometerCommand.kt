/*
 * Reads the odometer over D2D with REQ_ODO / SET_ODO. It stores the reply's number unchanged,
 * together with the copied message bytes.
 */
package com.norlera.directfirmware.bluetooth.commands.ds4

import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.PacketDecoder
import com.norlera.directfirmware.bluetooth.ds4.D2dReqMessageType
import com.norlera.directfirmware.bluetooth.ds4.D2dResMessageType
import com.norlera.directfirmware.bluetooth.exceptions.PacketException
import com.norlera.directfirmware.bluetooth.model.ds4.res.D2dOdometerResModel

internal class D2dOdometerCommand(connectionManager: BluetoothConnectionManager) :
    D2dBasicCommand<D2dOdometerResModel>(connectionManager) {
    override val d2dReqType: D2dReqMessageType
        get() = D2dReqMessageType.REQ_ODO

    override val d2dResType: D2dResMessageType
        get() = D2dResMessageType.SET_ODO

    @Throws(PacketException::class)
    override fun processD2dPacket(decoder: PacketDecoder, clonedData: ByteArray, originalData: ByteArray): D2dOdometerResModel {
        val resModel = D2dOdometerResModel()
        // toInt keeps only the low 32 bits of the decoded Long, so a value above Int.MAX_VALUE
        // wraps around. The value is stored with no scaling or unit conversion.
        resModel.odometer = decoder.readHexLong().toInt()
        resModel.originalData = clonedData
        return resModel
    }

    /**
     * Result used when no reply is parsed, with odometer at its model default.
     */
    override val emptyResponse: D2dOdometerResModel = D2dOdometerResModel()

}
