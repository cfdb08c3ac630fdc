/*
 * Sends a sensor channel-info request wrapped in a FORWARD_MP packet, then turns the RESPONSE_MP
 * reply into a channel number and a channel name. buildRequestData has to run first: it stores the
 * request and queues its encoded bytes with the base class. packetReceived fills one shared
 * response model. It ends in commandCompleted only for a RESPONSE_MP reply longer than 7 bytes
 * that carries the CHANNEL_INFO response command. Any other reply type, a short reply or a
 * different response command goes to notifyError instead.
 */
package com.norlera.directfirmware.bluetooth.commands.sensors

import com.norlera.directfirmware.bluetooth.BluetoothCommandBase
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.CommandType
import com.norlera.directfirmware.bluetooth.PacketDecoder
import com.norlera.directfirmware.bluetooth.PacketEncoder
import com.norlera.directfirmware.bluetooth.enumerators.SensorResponseEnum
import com.norlera.directfirmware.bluetooth.exceptions.BluetoothCommandErrorException
import com.norlera.directfirmware.bluetooth.exceptions.PacketException
import com.norlera.directfirmware.bluetooth.model.req.sensors.ChannelInfoReqModel
import com.norlera.directfirmware.bluetooth.model.res.sensors.ChannelInfoResModel

import java.io.EOFException
import java.io.InvalidClassException

import timber.log.Timber

class ChannelInfoCommand(connectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<ChannelInfoReqModel, ChannelInfoResModel>(connectionManager) {

    private lateinit var requestModel: ChannelInfoReqModel
    /**
     * Created once per command and changed in place by every received packet, so a later reply
     * overwrites the fields of the same object already handed to commandCompleted.
     */
    private val responseModel = ChannelInfoResModel()
    var payload: String = ""
    var receivedPayload: String = ""

    /**
     * A separate instance from responseModel, so nothing in packetReceived ever fills it.
     */
    override val emptyResponse: ChannelInfoResModel = ChannelInfoResModel()

    override fun buildRequestData(reqModel: ChannelInfoReqModel?) {
        // A null request throws before anything is queued, which leaves requestModel
        // uninitialized.
        if (reqModel == null) {
            throw InvalidClassException("reqModel should not be null")
        }
        this.requestModel = reqModel
        // The queued frame is the FORWARD_MP type followed by the request model's payloadBytes,
        // encoded by PacketEncoder.
        addRequestData(
            PacketEncoder().writeType(CommandType.FORWARD_MP)
                .writeBytes(reqModel.payloadBytes())
                .encode().payload
        )
    }


    @Throws(PacketException::class, EOFException::class)
    override fun packetReceived(
        responseType: CommandType,
        decoder: PacketDecoder,
        originalData: ByteArray
    ) {
        Timber.d("TAG received for Channel info command decoder size %s", decoder.size)
        when (responseType) {
            CommandType.RESPONSE_MP -> {
                // Captured before the remove and reads below, so it reflects the decoder contents
                // including the three leading bytes.
                responseModel.data = decoder.cloneBytes()
                responseModel.originalData = originalData
                // Readable form of the raw bytes, for example bytes 1 and 2 become "[1, 2]".
                receivedPayload = originalData.contentToString()
                // At least 8 bytes are needed: 3 skipped, 1 channel number, 1 response command,
                // leaving at least 3 bytes for the name; a 7-byte reply fails here.
                if (decoder.size.toInt() > 7) {
                    // drop the first three bytes before the channel number
                    decoder.remove(3)
                    // Masking with 0xff reads the byte as unsigned, so 0xFA becomes 250 rather
                    // than -6.
                    responseModel.channelNumber = decoder.readByte().toInt() and 0xff
                    val responseCommand = decoder.readByte().toInt() and 0xff

                    // A reply to a different sensor command on this channel is reported as an
                    // error rather than parsed as a name.
                    if (responseCommand == SensorResponseEnum.CHANNEL_INFO.value) {
                        // The name takes the rest of the bytes without requiring an end marker,
                        // with invalid characters stripped at both ends and then surrounding
                        // whitespace trimmed.
                        responseModel.channelName = decoder.readString(
                            throwsIfNoEof = false,
                            removeInvalidAtEnd = true,
                            removeInvalidAtBegin = true
                        ).trimStart().trimEnd()
                        commandCompleted(responseModel)
                    } else {
                        notifyError(
                            BluetoothCommandErrorException(
                                responseType,
                                originalData
                            )
                        )
                    }
                } else {
                    // Replies of 7 bytes or fewer are rejected before any field is read.
                    notifyError(BluetoothCommandErrorException(responseType, originalData))
                }
            }
            else -> notifyError(BluetoothCommandErrorException(responseType, originalData))
        }
    }
}
