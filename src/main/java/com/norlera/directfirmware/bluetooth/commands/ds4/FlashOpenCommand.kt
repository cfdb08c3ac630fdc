/*
 * Sends the FLASH_OPEN request with a fixed four-byte argument and finishes when FLASH_OPEN_AKN
 * arrives. Because hasAcknowledge is false, that reply is treated here as the completion signal,
 * not as an acknowledge step. All other reply types are left to the base class.
 */
package com.norlera.directfirmware.bluetooth.commands.ds4

import com.norlera.directfirmware.bluetooth.BluetoothCommandBase
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.CommandType
import com.norlera.directfirmware.bluetooth.PacketDecoder
import com.norlera.directfirmware.bluetooth.PacketEncoder
import com.norlera.directfirmware.bluetooth.model.req.EmptyReqModel
import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel

/** Command to open the firmware flashing area. **/
class FlashOpenCommand(
    connectionManager: BluetoothConnectionManager
) : BluetoothCommandBase<EmptyReqModel, EmptyResModel>(connectionManager) {

    override val hasAcknowledge: Boolean = false

    override val emptyResponse = EmptyResModel()

    override fun buildRequestData(reqModel: EmptyReqModel?) {

        // The four bytes are constant, so every instance sends the same request body. 0xE8 needs
        // toByte() because it exceeds the signed Byte range.
        val firmwareType: List<Byte> = listOf(0x03, 0xE8.toByte(), 0x01, 0x01)

        addRequestData(
            PacketEncoder()
                .writeType(CommandType.FLASH_OPEN)
                .writeBytes(firmwareType.toByteArray())
                .encode()
                .payload
        )
    }

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)

        when(responseType){
            CommandType.FLASH_OPEN_AKN -> {
                commandCompleted()
            }
            else -> {}
        }
    }
}
