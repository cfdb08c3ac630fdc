/*
 * Sends a single RF_BOOTLOADER_BEGIN packet with no payload. The command is marked one-way, and
 * because packetReceived is not overridden here, this class handles no reply type itself.
 */
package com.norlera.directfirmware.bluetooth.commands

import com.norlera.directfirmware.bluetooth.BluetoothCommandBase
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.CommandDirection
import com.norlera.directfirmware.bluetooth.CommandType
import com.norlera.directfirmware.bluetooth.PacketEncoder
import com.norlera.directfirmware.bluetooth.model.req.EmptyReqModel
import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel

internal class RFBootLoaderBeginCommand(connectionManager: BluetoothConnectionManager): BluetoothCommandBase<EmptyReqModel, EmptyResModel>(connectionManager) {

    /**
     * ONE_WAY marks a command that is sent without waiting for a reply of its own.
     */
    override val mCommandDirection = CommandDirection.ONE_WAY
    override val emptyResponse = EmptyResModel()

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        // The request model is ignored, even when it is null.
        addRequestData(PacketEncoder().writeType(CommandType.RF_BOOTLOADER_BEGIN).encode().payload)
    }

}
