/*
 * Writes a sensor channel's adjustment level through a FORWARD_MP packet and parses the
 * RESPONSE_MP reply into a channel number and a level. buildRequestData must run before sending;
 * it stores the request and queues its encoded bytes with the base class. packetReceived accepts
 * only a 6-byte reply with the SENSITIVITY response command, the same layout
 * ReadAdjustmentLevelCommand expects, and then calls commandCompleted. Every other reply goes to
 * notifyError.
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
import com.norlera.directfirmware.bluetooth.model.req.sensors.WriteAdjustmentLevelReqModel
import com.norlera.directfirmware.bluetooth.model.res.sensors.WriteAdjustmentLevelResModel

import java.io.EOFException
import java.io.InvalidClassException

class WriteAdjustmentLevelCommand(connectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<WriteAdjustmentLevelReqModel, WriteAdjustmentLevelResModel>(connectionManager) {

    private lateinit var requestModel: WriteAdjustmentLevelReqModel
    /**
     * One model per command, mutated by each packet, so repeated replies overwrite what was
     * already delivered.
     */
    private val responseModel = WriteAdjustmentLevelResModel()
    var payload: String = ""
    var receivedPayload: String = ""

    override val emptyResponse: WriteAdjustmentLevelResModel = WriteAdjustmentLevelResModel()

    override fun buildRequestData(reqModel: WriteAdjustmentLevelReqModel?) {
        // Throws before requestModel is set or data is queued.
        if (reqModel == null) {
            throw InvalidClassException("reqModel should not be null")
        }
        this.requestModel = reqModel
        // The level to write travels inside the request's payloadBytes, after the FORWARD_MP type.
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
        when (responseType) {
            CommandType.RESPONSE_MP -> {
                // Recorded before the header bytes are dropped, so it covers the whole decoded
                // reply.
                responseModel.data = decoder.cloneBytes()
                responseModel.originalData = originalData
                receivedPayload = originalData.contentToString()
                // Exactly 6 bytes: 3 skipped, channel number, response command, level; any other
                // length is an error.
                if (decoder.size.toInt() == 6) {
                    // drop the first three bytes before the channel number
                    decoder.remove(3)
                    responseModel.channelNumber = decoder.readByte().toInt() and 0xff
                    val responseCommand = decoder.readByte().toInt() and 0xff

                    // The write reply uses the same SENSITIVITY response code as the read reply.
                    if (responseCommand == SensorResponseEnum.SENSITIVITY.value) {
                        // Taken from the reply byte, not from the request, so it is the level the
                        // device reports, read unsigned as 0 to 255.
                        responseModel.currentLevel = decoder.readByte().toInt() and 0xff
                        commandCompleted(responseModel)
                    } else {
                        notifyError(BluetoothCommandErrorException(responseType, originalData))
                    }
                } else {
                    notifyError(BluetoothCommandErrorException(responseType, originalData))
                }
            }
            else -> notifyError(BluetoothCommandErrorException(responseType, originalData))
        }
    }
}
