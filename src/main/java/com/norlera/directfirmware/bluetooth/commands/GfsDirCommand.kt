/*
 * Lists a directory by path and collects one DirItem per GFS_DIR reply packet into a single
 * GfsDirResModel. Packets arrive until one shorter than 8 raw bytes, which completes the command
 * with all items gathered. A parse failure on any packet reports an error instead.
 */
package com.norlera.directfirmware.bluetooth.commands

import com.norlera.directfirmware.bluetooth.BluetoothCommandBase
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.CommandType
import com.norlera.directfirmware.bluetooth.PacketDecoder
import com.norlera.directfirmware.bluetooth.PacketEncoder
import com.norlera.directfirmware.bluetooth.exceptions.PacketException
import com.norlera.directfirmware.bluetooth.model.req.GfsDirReqModel
import com.norlera.directfirmware.bluetooth.model.res.GfsDirResModel
import java.io.EOFException

class GfsDirCommand(connectionManager: BluetoothConnectionManager) : BluetoothCommandBase<GfsDirReqModel, GfsDirResModel>(connectionManager) {

    /**
     * Reused across runs of this instance and handed out on completion. buildRequestData empties
     * it first, so a new listing doesn't keep old items.
     */
    private val responseModel = GfsDirResModel()

    override val receivingTimeout: Long = 7

    override val emptyResponse: GfsDirResModel = GfsDirResModel()

    override fun buildRequestData(reqModel: GfsDirReqModel?) {
        responseModel.dirItems.clear()

        addRequestData(PacketEncoder()
                .writeType(CommandType.GFS_DIR)
                .writeStringForData(reqModel!!.path)
                .encode()
                .payload)
    }

    @Throws(PacketException::class, EOFException::class)
    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)

        when (responseType) {
            CommandType.GFS_DIR -> {

                // a short packet marks the end of the listing
                if (responseType == CommandType.GFS_DIR && originalData.size < 8) {
                    commandCompleted(responseModel)
                } else {
                    try {
                        val item = GfsDirResModel.DirItem()

                        // Each entry is a 4-byte size followed by a name that takes all remaining
                        // bytes, with no length prefix.
                        item.size = decoder.readHexLong(4)
                        item.name = decoder.readDataAsStringWithNoLength()

                        responseModel.dirItems.add(item)
                    } catch (t: Throwable) {
                        notifyError(t)
                    }
                }
            }
            else -> {}
        }
    }

}
