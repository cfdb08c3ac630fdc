/*
 * Provides the shared request and response flow for D2D queries that send only a message id and
 * get one typed reply. Subclasses supply the request id, the expected response id and a parser,
 * and inherit everything else. buildRequestData frames the request as a D2D_FORWARD packet
 * carrying the request id. packetReceived then marks the command acknowledged on D2D_FORWARD_AKN.
 * It completes the command only when a D2D_RECEIVE packet carries the expected response id.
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
import com.norlera.directfirmware.bluetooth.model.req.EmptyReqModel
import com.norlera.directfirmware.bluetooth.model.res.ResInterface
import java.io.EOFException
import timber.log.Timber

abstract class D2dBasicCommand<RES : ResInterface?>(connectionManager: BluetoothConnectionManager) : BluetoothCommandBase<EmptyReqModel?, RES>(connectionManager) {
    abstract val d2dReqType: D2dReqMessageType
    abstract val d2dResType: D2dResMessageType

    /**
     * The encoded packet is the D2D_FORWARD type followed by a single byte, the low eight bits of
     * the request id; the request model is ignored.
     */
    override fun buildRequestData(reqModel: EmptyReqModel?) {
        val req = PacketEncoder()
        req.writeType(CommandType.D2D_FORWARD)
        req.writeRaw(d2dReqType.id.toByte())

        addRequestData(req.encode().payload)
    }

    @Throws(PacketException::class, EOFException::class)
    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        // The base class handles the packet first, so its bookkeeping runs before this command
        // changes state or completes.
        super.packetReceived(responseType, decoder, originalData)
        when (responseType) {
            CommandType.D2D_FORWARD_AKN -> commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
            CommandType.D2D_RECEIVE -> {
                Timber.d("D2D_RECEIVE")
                // The copy is taken before the message-type byte is read, so it still holds that
                // byte and is what parsers index into and store as originalData.
                val clonedData = decoder.cloneBytes()
                Timber.d(Bytes.printableBytes(clonedData))
                val messageType = decoder.readByte()
                // A D2D_RECEIVE with another message id is logged and dropped, and the command
                // stays open for a later packet.
                if (messageType == d2dResType.id.toByte()) {
                    // processD2dPacket gets the decoder positioned just past the message-type
                    // byte.
                    commandCompleted(processD2dPacket(decoder, clonedData, originalData))
                }
            }

            else -> { /* We don't process these */
            }
        }
    }

    @Throws(PacketException::class)
    abstract fun processD2dPacket(decoder: PacketDecoder, clonedData: ByteArray, originalData: ByteArray): RES
}
