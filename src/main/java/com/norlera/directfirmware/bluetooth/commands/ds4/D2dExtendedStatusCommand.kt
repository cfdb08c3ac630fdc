/*
 * Fetches the extended status with the same flow as D2dBasicCommand, written out directly on
 * BluetoothCommandBase. It sends a D2D_FORWARD packet holding REQ_EXTENDED_STATUS and sets the
 * acknowledged state on D2D_FORWARD_AKN. It completes on a D2D_RECEIVE whose message type is
 * SET_EXTENDED_STATUS. It does not parse a single number: it reads every remaining byte and hands
 * them to D2dExtendedStatusResModel.fromBytes for decoding.
 */
package com.norlera.directfirmware.bluetooth.commands.ds4

import com.norlera.directfirmware.bluetooth.BluetoothCommandBase
import com.norlera.directfirmware.bluetooth.BluetoothCommandState
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.CommandType
import com.norlera.directfirmware.bluetooth.PacketDecoder
import com.norlera.directfirmware.bluetooth.PacketEncoder
import com.norlera.directfirmware.bluetooth.ds4.D2dReqMessageType
import com.norlera.directfirmware.bluetooth.ds4.D2dResMessageType
import com.norlera.directfirmware.bluetooth.exceptions.PacketException
import com.norlera.directfirmware.bluetooth.helpers.Bytes
import com.norlera.directfirmware.bluetooth.model.ds4.res.D2dExtendedStatusResModel
import com.norlera.directfirmware.bluetooth.model.req.EmptyReqModel
import java.io.EOFException
import timber.log.Timber

class D2dExtendedStatusCommand constructor(connectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<EmptyReqModel?, D2dExtendedStatusResModel>(connectionManager) {

    /**
     * Result used when no reply is parsed.
     */
    override val emptyResponse: D2dExtendedStatusResModel = D2dExtendedStatusResModel()

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        val req = PacketEncoder()
        req.writeType(CommandType.D2D_FORWARD)
        // Only the low eight bits of the id are written, as in D2dBasicCommand.
        req.writeRaw(D2dReqMessageType.REQ_EXTENDED_STATUS.id.toByte())

        addRequestData(req.encode().payload)
    }

    @Throws(PacketException::class, EOFException::class)
    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        // Base handling runs first, before the state change or completion below.
        super.packetReceived(responseType, decoder, originalData)
        when (responseType) {
            CommandType.D2D_FORWARD_AKN -> commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
            CommandType.D2D_RECEIVE -> {
                Timber.d("D2D_RECEIVE")
                // Copied before the type byte is read, so fromBytes receives both the full message
                // and the payload without it.
                val clonedData = decoder.cloneBytes()
                Timber.d(Bytes.printableBytes(clonedData))
                val messageType = decoder.readByte()
                // Other message types are ignored, and the command keeps waiting.
                if (messageType == D2dResMessageType.SET_EXTENDED_STATUS.id.toByte()) {
                    // Reads the remaining bytes after the type byte as the payload passed to
                    // fromBytes.
                    val d2dMessage = decoder.readBytes()
                    commandCompleted(
                        D2dExtendedStatusResModel.fromBytes(d2dMessage, clonedData)
                    )
                }
            }

            else -> { /* We don't process these */
            }
        }
    }
}
