/*
 * Sends a single HARD_RESET packet that holds only the command type and expects no reply in
 * return.
 */
package com.norlera.directfirmware.bluetooth.commands

import com.norlera.directfirmware.bluetooth.BluetoothCommandBase
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.CommandDirection
import com.norlera.directfirmware.bluetooth.CommandType
import com.norlera.directfirmware.bluetooth.PacketEncoder
import com.norlera.directfirmware.bluetooth.model.req.EmptyReqModel
import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel

class HardResetCommand(connectionManager: BluetoothConnectionManager) : BluetoothCommandBase<EmptyReqModel, EmptyResModel>(connectionManager) {
    override val emptyResponse : EmptyResModel = EmptyResModel()

    /**
     * ONE_WAY marks the command as send-only, and with no packetReceived override nothing here
     * reads a reply.
     */
    override val mCommandDirection: CommandDirection = CommandDirection.ONE_WAY

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        addRequestData(PacketEncoder().writeType(CommandType.HARD_RESET).encode().payload)
    }


}
