/*
 * Requests RPM by forwarding a REQ_RPM message in a D2D_FORWARD packet, then moves through two
 * replies. D2D_FORWARD_AKN sets the acknowledge state, and D2D_RECEIVE completes the command.
 * commandCompleted is called with no argument, so this class does not decode the reply payload
 * into an RpmResModel.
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

/** Command for requesting RPM. */
class RpmCommand (
    connectionManager: BluetoothConnectionManager
) : BluetoothCommandBase<EmptyReqModel, RpmResModel>(connectionManager) {

    override val hasAcknowledge: Boolean = true

    var shouldFailOnError: Boolean = true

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
            // An acknowledge only updates commandState. Completing here would end the command
            // before the forwarded reply arrives.
            CommandType.D2D_FORWARD_AKN -> {
                commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
            }
            CommandType.D2D_RECEIVE ->{
                Timber.d("D2D_RECEIVE")                //  The ECU data has been received at this point

                // Called for any D2D_RECEIVE without checking the reply's message type byte,
                // unlike TwoWayStatusCommand.
                commandCompleted()

            }
            else -> {}
        }
    }
}
