/*
 * Sends a bare PING packet and completes when a PING packet comes back. The request model is
 * ignored, and this class ignores any other reply type.
 */
package com.norlera.directfirmware.bluetooth.commands

import com.norlera.directfirmware.bluetooth.BluetoothCommandBase
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.CommandType
import com.norlera.directfirmware.bluetooth.PacketDecoder
import com.norlera.directfirmware.bluetooth.PacketEncoder
import com.norlera.directfirmware.bluetooth.exceptions.PacketException
import com.norlera.directfirmware.bluetooth.model.req.EmptyReqModel
import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel

import java.io.EOFException

internal class PingCommand(connectionManager: BluetoothConnectionManager): BluetoothCommandBase<EmptyReqModel, EmptyResModel>(connectionManager) {

    override val emptyResponse = EmptyResModel()

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        // Clearing first means that building the request again replaces the earlier packet instead
        // of appending a second one.
        requestData.clear()
        addRequestData(PacketEncoder()
                .writeType(CommandType.PING)
                .encode().payload
        )
    }

    @Throws(PacketException::class, EOFException::class)
    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)
        when(responseType) {
            // The echoed PING needs no decoding; completion carries no result model.
            CommandType.PING -> commandCompleted()
            else -> {}
        }
    }
}
