/*
 * Asks for the 2-way status by forwarding a REQ_2WAY_STATUS message in a D2D_FORWARD packet.
 * D2D_FORWARD_AKN marks the command acknowledged. Each D2D_RECEIVE is then checked by its first
 * byte, and only a SET_2WAY_STATUS reply is parsed into a D2d2WayStatusResModel and completes the
 * command. Other D2D replies are logged and ignored, so the command keeps waiting.
 */
package com.norlera.directfirmware.bluetooth.commands.ds4

import com.norlera.directfirmware.bluetooth.BluetoothCommandBase
import com.norlera.directfirmware.bluetooth.BluetoothCommandState
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.CommandType
import com.norlera.directfirmware.bluetooth.PacketDecoder
import com.norlera.directfirmware.bluetooth.PacketEncoder
import com.norlera.directfirmware.bluetooth.ds4.D2dReqMessageType
import com.norlera.directfirmware.bluetooth.ds4.D2dResMessageType
import com.norlera.directfirmware.bluetooth.helpers.Bytes
import com.norlera.directfirmware.bluetooth.model.ds4.res.D2d2WayStatusResModel
import com.norlera.directfirmware.bluetooth.model.req.EmptyReqModel

import timber.log.Timber

/** Command to get 2-way status of ECU. */
class TwoWayStatusCommand(
    connectionManager: BluetoothConnectionManager
) : BluetoothCommandBase<EmptyReqModel, D2d2WayStatusResModel>(connectionManager) {

    override val emptyResponse = D2d2WayStatusResModel()

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        addRequestData(
            PacketEncoder()
                .writeType(CommandType.D2D_FORWARD)
                .writeRaw(D2dReqMessageType.REQ_2WAY_STATUS.id.toByte())
                .encode()
                .payload
        )
    }

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)

        when(responseType){
            CommandType.D2D_FORWARD_AKN -> {
                commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
            }
            CommandType.D2D_RECEIVE ->{
                Timber.d("D2D_RECEIVE")
                // The copy is taken before any read, so it holds the reply as the decoder had it
                // on arrival. It is logged and then handed to the model along with the parsed
                // bytes.
                val clonedData = decoder.cloneBytes()
                Timber.d(Bytes.printableBytes(clonedData))
                // This first read takes the message type byte ahead of the readBytes call that
                // supplies the model.
                val responseMessageType = decoder.readByte()

                // A mismatched type neither completes nor fails the command.
                if(responseMessageType == D2dResMessageType.SET_2WAY_STATUS.id.toByte()) {
                    commandCompleted(D2d2WayStatusResModel.fromBytes(decoder.readBytes(), clonedData))
                }
            }
            else -> {}
        }
    }
}
