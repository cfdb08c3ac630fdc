/*
 * Sends a set-report-mode request for a sensor channel through a FORWARD_MP packet, then reads the
 * RESPONSE_MP reply into a channel number, reporting settings and factory bits. buildRequestData
 * must be called first; it stores the request and queues the encoded bytes with the base class.
 * packetReceived fills one shared response model and calls commandCompleted only for an exactly
 * 7-byte reply whose response command is SET_REPORT_MODE. Every other reply type, length or
 * command goes to notifyError.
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
import com.norlera.directfirmware.bluetooth.model.req.sensors.SetReportModeReqModel
import com.norlera.directfirmware.bluetooth.model.res.sensors.SetReportModeResModel

import java.io.EOFException
import java.io.InvalidClassException

import timber.log.Timber

class SetReportModeCommand(connectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<SetReportModeReqModel, SetReportModeResModel>(connectionManager) {

    private lateinit var requestModel: SetReportModeReqModel
    /**
     * Reused across packets, so a later reply overwrites the fields of the model already passed
     * on.
     */
    private val responseModel = SetReportModeResModel()
    var payload: String = ""
    var receivedPayload: String = ""

    override val emptyResponse: SetReportModeResModel = SetReportModeResModel()

    override fun buildRequestData(reqModel: SetReportModeReqModel?) {
        // A null request throws before anything is queued.
        if (reqModel == null) {
            throw InvalidClassException("reqModel should not be null")
        }
        this.requestModel = reqModel
        // Encodes the FORWARD_MP type followed by the request's payloadBytes and queues the
        // result.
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
                // Captured before the header is consumed, so it keeps the three leading bytes.
                responseModel.data = decoder.cloneBytes()
                responseModel.originalData = originalData
                receivedPayload = originalData.contentToString()
                // Exactly 7 bytes: 3 skipped, channel number, response command, reporting settings
                // byte, factory bits byte.
                if (decoder.size.toInt() == 7) {
                    // drop the first three bytes before the channel number
                    decoder.remove(3)
                    responseModel.channelNumber = decoder.readByte().toInt() and 0xff
                    val responseCommand = decoder.readByte().toInt() and 0xff

                    // Only the SET_REPORT_MODE response code is accepted; replies to other sensor
                    // commands become errors.
                    if (responseCommand == SensorResponseEnum.SET_REPORT_MODE.value) {
                        // Byte order matters: the settings byte comes before the factory bits, and
                        // both are read unsigned (0 to 255).
                        responseModel.reportingSettings = decoder.readByte().toInt() and 0xff
                        responseModel.factoryBits = decoder.readByte().toInt() and 0xff
                        // The first placeholder receives factoryBits and the second
                        // reportingSettings.
                        Timber.d(
                            "TAG  responseCommand is %s Factory bites and settings %s ",
                            responseModel.factoryBits,
                            responseModel.reportingSettings
                        )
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
