/*
 * Builds and sends the flash-execute request, a packet holding the FLASH_EXECUTE type and one flag
 * byte, then waits for the device to answer. The command is finished by the first
 * FLASH_REQUEST_MORE_DATA reply. Other reply types get only the base class handling.
 */
package com.norlera.directfirmware.bluetooth.commands.ds4

import com.norlera.directfirmware.bluetooth.BluetoothCommandBase
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.CommandType
import com.norlera.directfirmware.bluetooth.PacketDecoder
import com.norlera.directfirmware.bluetooth.PacketEncoder
import com.norlera.directfirmware.bluetooth.model.req.EmptyReqModel
import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel

import java.util.concurrent.TimeUnit

/** Command to execute firmware update payload. */
class FlashExecuteCommand(
    connectionManager: BluetoothConnectionManager,
    val keepExistingLog: Boolean = false
) : BluetoothCommandBase<EmptyReqModel, EmptyResModel>(connectionManager) {

    override val hasAcknowledge: Boolean = false
    /**
     * Read together with the unit below, the wait for a reply is 2 minutes.
     */
    override val receivingTimeout = 2L
    override val receivingTimeoutUnit = TimeUnit.MINUTES

    override val emptyResponse = EmptyResModel()

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        addRequestData(
            PacketEncoder()
                .writeType(CommandType.FLASH_EXECUTE)
                .writeByte(if (keepExistingLog) 0x01 else 0x00)
                .encode()
                .payload
        )
    }

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)

        when(responseType){
            // Completion hinges on this reply type, because hasAcknowledge is false and no
            // separate done packet is handled here.
            CommandType.FLASH_REQUEST_MORE_DATA -> {
                commandCompleted()
            }
            else -> {}
        }
    }
}
