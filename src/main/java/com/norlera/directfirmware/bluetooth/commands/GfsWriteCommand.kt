/*
 * Uploads a file to the device's GFS storage as a run of packets: a GFS_WRITE header with the path
 * and an optional signature, the file data in 256-byte GFS_WRITEDATA chunks, and an empty
 * GFS_WRITEDATA terminator. packetReceived steps through the replies. A zero GFS_WRITE result
 * acknowledges the header, each GFS_WRITEDATA reply counts one data packet as done, and the reply
 * to the last one carries the final status byte. totalChuncks and totalChuncksSent are shared by
 * both methods, so buildRequestData must run before any reply is handled.
 */
package com.norlera.directfirmware.bluetooth.commands

import com.norlera.directfirmware.bluetooth.BluetoothCommandBase
import com.norlera.directfirmware.bluetooth.BluetoothCommandState
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.CommandType
import com.norlera.directfirmware.bluetooth.PacketDecoder
import com.norlera.directfirmware.bluetooth.PacketEncoder
import com.norlera.directfirmware.bluetooth.exceptions.GfsException
import com.norlera.directfirmware.bluetooth.model.req.GfsWriteReqModel
import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel

import timber.log.Timber

class GfsWriteCommand(connectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<GfsWriteReqModel, EmptyResModel>(connectionManager) {
    override val hasAcknowledge: Boolean = true
    override val shouldWaitBeforeSendMore: Boolean = true
    override val receivingTimeout: Long = 5
    override val sendingTimeout: Long = 60 * 20

    private var totalChuncks = 0
    private var totalChuncksSent = 0
    override val emptyResponse : EmptyResModel = EmptyResModel()

    /**
     * reqModel must not be null, since the !! throws NullPointerException; clearing requestData
     * keeps a rebuild from appending to packets queued earlier.
     */
    override fun buildRequestData(reqModel: GfsWriteReqModel?) {
        requestData.clear()
        val encoder = PacketEncoder().writeType(CommandType.GFS_WRITE)
            .writeString(reqModel!!.path)
        if (reqModel.signatureData.size > 0) {
            encoder.writeBytes(reqModel.signatureData.toByteArray())
        }

        addRequestData(encoder.encode().payload)

        // Example: 600 bytes of fileData give chunks of 256, 256 and 88, so totalChuncks is 4 and
        // requestData holds 5 packets counting the header; an empty fileData gives no chunks and
        // leaves only the terminator.
        val dataSplittedInChunks = reqModel.fileData.chunked(256)
        // One extra packet for the empty terminating GFS_WRITEDATA
        totalChuncks = dataSplittedInChunks.size + 1
        totalChuncksSent = 0
        dataSplittedInChunks.forEach {
            addRequestData(PacketEncoder().writeType(CommandType.GFS_WRITEDATA).writeBytes(it.toByteArray()).encode().payload)
        }

        addRequestData(PacketEncoder().writeType(CommandType.GFS_WRITEDATA).encode().payload)
        Timber.d("Total Packets: %s", requestData.size)
    }


    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)

        when (responseType) {
            CommandType.GFS_WRITE -> {
                val result = decoder.readHexLong()
                // A non-zero result is passed to GfsException as an Int and fails the upload
                // before any data packet is acknowledged.
                if (result == 0L) {
                    commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
                    finishedSendingPacket()
                } else {
                    notifyError(GfsException(result.toInt()))
                }
            }

            CommandType.GFS_WRITEDATA -> {
                Timber.d("GfsWrite packetReceived - TotalChuncks: %s TotalChuncksSent: %s", totalChuncks, totalChuncksSent)
                finishedSendingPacket()
                totalChuncksSent++
                try {
                    // The status byte is read only from the reply that matches the terminator;
                    // earlier data replies are counted and their contents ignored.
                    if (totalChuncks == totalChuncksSent) {
                        val result = decoder.readByte()
                        if (result == 0x00.toByte()) {
                            commandCompleted()
                        } else {
                            notifyError(GfsException(result.toInt()))
                        }
                    }
                } catch (ex: Throwable) {
                    notifyError(ex)
                }
            }

            else -> {
            }
        }
    }
}
