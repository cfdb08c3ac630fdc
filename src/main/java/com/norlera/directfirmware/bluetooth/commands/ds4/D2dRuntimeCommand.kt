/*
 * Reads the runtime over D2D with REQ_RUNTIME / SET_RUNTIME. It stores the reply's number as
 * minutes, with no scaling.
 */
package com.norlera.directfirmware.bluetooth.commands.ds4

import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.PacketDecoder
import com.norlera.directfirmware.bluetooth.ds4.D2dReqMessageType
import com.norlera.directfirmware.bluetooth.ds4.D2dResMessageType
import com.norlera.directfirmware.bluetooth.exceptions.PacketException
import com.norlera.directfirmware.bluetooth.model.ds4.res.D2dRuntimeResModel

class D2dRuntimeCommand  constructor(connectionManager: BluetoothConnectionManager) :
    D2dBasicCommand<D2dRuntimeResModel>(connectionManager) {
    override val d2dReqType: D2dReqMessageType
        get() = D2dReqMessageType.REQ_RUNTIME

    override val d2dResType: D2dResMessageType
        get() = D2dResMessageType.SET_RUNTIME

    @Throws(PacketException::class)
    override fun processD2dPacket(decoder: PacketDecoder, clonedData: ByteArray, originalData: ByteArray): D2dRuntimeResModel {
        val resModel = D2dRuntimeResModel()
        // The decoded Long is cut to Int, so only its low 32 bits survive. The value is taken as
        // minutes exactly as received.
        resModel.runtimeInMinutes = decoder.readHexLong().toInt()
        resModel.originalData = clonedData
        return resModel
    }

    /**
     * Result used when no reply is parsed, with runtimeInMinutes at its model default.
     */
    override val emptyResponse: D2dRuntimeResModel = D2dRuntimeResModel()

}
