/*
 * Sends a PLAY_SOUND packet carrying one position byte from PlaySoundReqModel and completes when a
 * PLAY_SOUND reply arrives; this class ignores other reply types.
 */
package com.norlera.directfirmware.bluetooth.commands

import com.norlera.directfirmware.bluetooth.BluetoothCommandBase
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.CommandType
import com.norlera.directfirmware.bluetooth.PacketDecoder
import com.norlera.directfirmware.bluetooth.PacketEncoder
import com.norlera.directfirmware.bluetooth.exceptions.PacketException
import com.norlera.directfirmware.bluetooth.model.req.PlaySoundReqModel
import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel

import java.io.EOFException

internal class PlaySoundCommand(connectionManager: BluetoothConnectionManager): BluetoothCommandBase<PlaySoundReqModel, EmptyResModel>(connectionManager) {

    override val emptyResponse = EmptyResModel()

    override fun buildRequestData(reqModel: PlaySoundReqModel?) {
        // A null model is rejected with NullPointerException before any request data is added.
        if (reqModel == null) throw NullPointerException("reqModel cannot be null")

        addRequestData(PacketEncoder()
                .writeType(CommandType.PLAY_SOUND)
                .writeByte(reqModel.position.toByte())
                .encode().payload
        )
    }

    @Throws(PacketException::class, EOFException::class)
    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)
        when (responseType) {
            // The reply needs no decoding, so commandCompleted is called without a result model.
            CommandType.PLAY_SOUND -> commandCompleted()
            else -> {}
        }
    }
}
