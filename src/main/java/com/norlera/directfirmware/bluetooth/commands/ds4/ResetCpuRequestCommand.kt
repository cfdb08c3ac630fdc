/*
 * Requests a CPU reset by sending RESET_CPU_REQUEST with a single 0x00 body byte, and completes on
 * the RESET_CPU_DONE reply. Because hasAcknowledge is false, no intermediate acknowledge is
 * tracked. The done reply is the only type this class acts on, and every other type passes only
 * through the base class handler.
 */
package com.norlera.directfirmware.bluetooth.commands.ds4

import com.norlera.directfirmware.bluetooth.BluetoothCommandBase
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.CommandType
import com.norlera.directfirmware.bluetooth.PacketDecoder
import com.norlera.directfirmware.bluetooth.PacketEncoder
import com.norlera.directfirmware.bluetooth.model.req.EmptyReqModel
import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel

/** Command to issue a CPU reset. */
class ResetCpuRequestCommand(
    connectionManager: BluetoothConnectionManager
) : BluetoothCommandBase<EmptyReqModel, EmptyResModel>(connectionManager) {

    override val hasAcknowledge: Boolean = false

    override val emptyResponse = EmptyResModel()

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        addRequestData(
            PacketEncoder()
                .writeType(CommandType.RESET_CPU_REQUEST)
                .writeRaw(0x00.toByte())
                .encode()
                .payload
        )
    }

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)

        when(responseType){
            // Completion comes from the device's done message, not from sending the request, so
            // the command waits until the reset is reported.
            CommandType.RESET_CPU_DONE -> {
                commandCompleted()
            }
            else -> {}
        }
    }
}
