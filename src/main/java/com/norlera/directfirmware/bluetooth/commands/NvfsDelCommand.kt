/*
 * Deletes a named NVFS entry on the device. buildRequestData sends one NVFS_DEL packet holding the
 * name. packetReceived then follows the replies: NVFS_DEL_AKN marks the acknowledge,
 * NVFS_DEL_COMPLETE finishes the command, and NVFS_DEL_ERROR either fails it or, when
 * shouldFailOnError is false, counts as success.
 */
package com.norlera.directfirmware.bluetooth.commands

import com.norlera.directfirmware.bluetooth.BluetoothCommandBase
import com.norlera.directfirmware.bluetooth.BluetoothCommandState
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.CommandType
import com.norlera.directfirmware.bluetooth.PacketDecoder
import com.norlera.directfirmware.bluetooth.PacketEncoder
import com.norlera.directfirmware.bluetooth.exceptions.BluetoothCommandErrorException
import com.norlera.directfirmware.bluetooth.model.req.NvfsDelReqModel
import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel

import java.io.InvalidClassException

class NvfsDelCommand(connectionManager: BluetoothConnectionManager, private val isDS4: Boolean = false) :
    BluetoothCommandBase<NvfsDelReqModel, EmptyResModel>(connectionManager) {
    override val hasAcknowledge: Boolean = true
    override val emptyResponse : EmptyResModel = EmptyResModel()
    /**
     * Set this to false before the command runs so that a delete error reported by the device ends
     * the command as completed instead of failed.
     */
    var shouldFailOnError = true

    override fun buildRequestData(reqModel: NvfsDelReqModel?) {
        // A null request throws InvalidClassException here instead of queuing a packet with no
        // name.
        if (reqModel == null) {
            throw InvalidClassException("reqModel should not be null")
        }
        requestData.clear()
        addRequestData(PacketEncoder().writeType(CommandType.NVFS_DEL).writeString(reqModel.name).encode().payload)
    }


    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)

        when (responseType) {
            CommandType.NVFS_DEL_AKN -> commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
            CommandType.NVFS_DEL_COMPLETE -> commandCompleted()
            CommandType.NVFS_DEL_ERROR -> {
                if (shouldFailOnError) {
                    // The raw reply bytes go into the exception along with the type, so the
                    // device's error payload reaches the caller.
                    notifyError(BluetoothCommandErrorException(responseType, originalData))
                } else {
                    commandCompleted()
                }
            }
            else -> {
            }
        }
    }

}
