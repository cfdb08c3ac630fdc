/*
 * Forwards a REQ_RPM message inside a D2D_FORWARD packet and runs in two stages: D2D_FORWARD_AKN
 * marks the command as acknowledged, and a later D2D_RECEIVE completes it. No response model is
 * built from the reply, so completion carries no decoded data from this class. The request and the
 * reply handling are the same as RpmCommand's.
 */
package com.norlera.directfirmware.bluetooth.commands.ds4

import com.norlera.directfirmware.bluetooth.BluetoothCommandBase
import com.norlera.directfirmware.bluetooth.BluetoothCommandState
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.CommandType
import com.norlera.directfirmware.bluetooth.PacketDecoder
import com.norlera.directfirmware.bluetooth.PacketEncoder
import com.norlera.directfirmware.bluetooth.ds4.D2dReqMessageType
import com.norlera.directfirmware.bluetooth.model.ds4.res.RpmResModel
import com.norlera.directfirmware.bluetooth.model.req.EmptyReqModel

import timber.log.Timber

/** Forwards a D2D RPM request and completes on the D2D reply. */
class RequestVinCommand(
    connectionManager: BluetoothConnectionManager
) : BluetoothCommandBase<EmptyReqModel, RpmResModel>(connectionManager) {

    override val hasAcknowledge: Boolean = true

    override val emptyResponse = RpmResModel()

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        addRequestData(
            PacketEncoder()
                .writeType(CommandType.D2D_FORWARD)
                .writeRaw(D2dReqMessageType.REQ_RPM.id.toByte())
                .encode()
                .payload
        )
    }

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)

        when(responseType){
            // Recording the acknowledge state is the only effect, so the command stays open until
            // a D2D_RECEIVE arrives.
            CommandType.D2D_FORWARD_AKN -> {
                commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
            }
            CommandType.D2D_RECEIVE ->{
                Timber.d("D2D_RECEIVE")
                commandCompleted()
            }
            else -> {}
        }
    }
}
