/*
 * Queries free space on the device file system. The request is the GFS_SPACE type followed by one
 * zero byte, and a single GFS_SPACE reply completes the command with a fresh GfsSpaceResModel.
 */
package com.norlera.directfirmware.bluetooth.commands

import com.norlera.directfirmware.bluetooth.BluetoothCommandBase
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.CommandType
import com.norlera.directfirmware.bluetooth.PacketDecoder
import com.norlera.directfirmware.bluetooth.PacketEncoder
import com.norlera.directfirmware.bluetooth.exceptions.PacketException
import com.norlera.directfirmware.bluetooth.model.req.EmptyReqModel
import com.norlera.directfirmware.bluetooth.model.res.GfsSpaceResModel
import java.io.EOFException

class GfsSpaceCommand(connectionManager: BluetoothConnectionManager) : BluetoothCommandBase<EmptyReqModel, GfsSpaceResModel>(connectionManager) {

    override val emptyResponse: GfsSpaceResModel = GfsSpaceResModel()

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        // Unlike the empty-payload commands, this request carries one zero byte after the type.
        addRequestData(PacketEncoder()
            .writeType(CommandType.GFS_SPACE)
            .writeByte(0x00)
            .encode()
            .payload)
    }

    @Throws(PacketException::class, EOFException::class)
    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)

        when (responseType) {
            CommandType.GFS_SPACE -> {
                val model = GfsSpaceResModel()
                // The reply's number is read with readHexLong's default width. A new model is
                // built for each reply, so emptyResponse is never the completed result here.
                model.space = decoder.readHexLong()
                commandCompleted(model)
            }
            else -> {}
        }
    }

}
