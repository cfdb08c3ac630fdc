/*
 * Asks the device for a GFS size figure and turns the reply into a GfsTotalResModel.
 * buildRequestData queues one GFS_TOTAL packet with a single zero byte after the type, and
 * packetReceived reads one hex-encoded long from the reply into space before completing the
 * command with it.
 */
package com.norlera.directfirmware.bluetooth.commands

import com.norlera.directfirmware.bluetooth.BluetoothCommandBase
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.CommandType
import com.norlera.directfirmware.bluetooth.PacketDecoder
import com.norlera.directfirmware.bluetooth.PacketEncoder
import com.norlera.directfirmware.bluetooth.model.req.EmptyReqModel
import com.norlera.directfirmware.bluetooth.model.res.GfsTotalResModel

class GfsTotalCommand(connectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<EmptyReqModel, GfsTotalResModel>(connectionManager) {
    override val emptyResponse : GfsTotalResModel = GfsTotalResModel()

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        addRequestData(PacketEncoder().writeType(CommandType.GFS_TOTAL).writeByte(0x0).encode().payload)

    }


    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)

        // GFS_SPACE and GFS_TOTAL replies are decoded the same way, so either one completes the
        // command; any other type is ignored and leaves the command waiting.
        when (responseType) {
            CommandType.GFS_SPACE,
            CommandType.GFS_TOTAL -> {
                val response = GfsTotalResModel()
                response.space = decoder.readHexLong()
                commandCompleted(response)
            }
            else -> {
            }
        }
    }
}
