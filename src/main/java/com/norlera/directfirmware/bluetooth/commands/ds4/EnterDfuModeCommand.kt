/*
 * Sends a fixed three-byte packet and expects no reply, since the direction is ONE_WAY and the
 * response type is empty. Unlike the D2D commands, the packet has no CommandType header.
 */
package com.norlera.directfirmware.bluetooth.commands.ds4

import com.norlera.directfirmware.bluetooth.BluetoothCommandBase
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.CommandDirection
import com.norlera.directfirmware.bluetooth.PacketEncoder
import com.norlera.directfirmware.bluetooth.model.req.EmptyReqModel
import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel

class EnterDfuModeCommand(connectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<EmptyReqModel?, EmptyResModel>(connectionManager) {

    /**
     * ONE_WAY marks the command as not waiting for a response packet.
     */
    override val mCommandDirection: CommandDirection = CommandDirection.ONE_WAY

    /**
     * The request model is ignored, and the same three bytes, 11, 1 and 0, are written in that
     * order every time.
     */
    override fun buildRequestData(reqModel: EmptyReqModel?) {
        val dfuMagicNumber: Byte = 11
        val rebootLeapNumber: Byte = 1
        val resetWatchdogNumber: Byte = 0
        val req = PacketEncoder()
        req.writeRaw(dfuMagicNumber)
        req.writeRaw(rebootLeapNumber)
        req.writeRaw(resetWatchdogNumber)

        addRequestData(req.encode().payload)
    }

    /**
     * The result this command reports, since no response is parsed.
     */
    override val emptyResponse: EmptyResModel = EmptyResModel()

}
