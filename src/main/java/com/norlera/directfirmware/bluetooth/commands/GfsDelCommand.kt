/*
 * Deletes a file system entry by path and turns the one-byte status reply into completion or an
 * error. The request packet carries the GFS_DEL type and the path. How a failing status is handled
 * depends on shouldFailOnError, which the secondary constructor or a later assignment sets.
 */
package com.norlera.directfirmware.bluetooth.commands

import com.norlera.directfirmware.bluetooth.BluetoothCommandBase
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.CommandType
import com.norlera.directfirmware.bluetooth.PacketDecoder
import com.norlera.directfirmware.bluetooth.PacketEncoder
import com.norlera.directfirmware.bluetooth.exceptions.GfsException
import com.norlera.directfirmware.bluetooth.exceptions.PacketException
import com.norlera.directfirmware.bluetooth.model.req.GfsDelReqModel
import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel
import java.io.EOFException

class GfsDelCommand(connectionManager: BluetoothConnectionManager) : BluetoothCommandBase<GfsDelReqModel, EmptyResModel>(connectionManager) {

    /**
     * When false, a nonzero delete status is treated as success and completes the command.
     */
    var shouldFailOnError: Boolean = true

    override val emptyResponse: EmptyResModel = EmptyResModel()

    constructor(connectionManager: BluetoothConnectionManager, shouldFailOnError: Boolean) : this(connectionManager) {
        this.shouldFailOnError = shouldFailOnError
    }

    override fun buildRequestData(reqModel: GfsDelReqModel?) {
        // Clearing first leaves exactly one packet even when the request is built again on the
        // same instance.
        requestData.clear()
        // reqModel must be non-null; the !! throws NullPointerException otherwise.
        addRequestData(PacketEncoder()
            .writeType(CommandType.GFS_DEL)
            .writeStringForData(reqModel!!.path)
            .encode()
            .payload)
    }

    @Throws(PacketException::class, EOFException::class)
    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)

        when (responseType) {
            CommandType.GFS_DEL -> {
                // Status 0 means success; any other value leads to GfsException or to completion,
                // depending on shouldFailOnError.
                val status = decoder.readByte()

                if (status.toInt() == 0) {
                    commandCompleted()
                } else {
                    if (shouldFailOnError) {
                        notifyError(GfsException())
                    } else
                        commandCompleted()
                }
            }
            else -> {}
        }
    }

}
