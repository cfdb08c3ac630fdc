/*
 * Sends the BLE_DONE command type as a lone packet with no payload fields. Request and response
 * models are both empty, and BluetoothCommandBase supplies sending and completion.
 */
package com.norlera.directfirmware.bluetooth.commands

import com.norlera.directfirmware.bluetooth.BluetoothCommandBase
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.CommandDirection
import com.norlera.directfirmware.bluetooth.CommandType
import com.norlera.directfirmware.bluetooth.PacketEncoder
import com.norlera.directfirmware.bluetooth.model.req.EmptyReqModel
import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel

class BleDoneCommand(connectionManager: BluetoothConnectionManager) : BluetoothCommandBase<EmptyReqModel, EmptyResModel>(connectionManager) {

    override val mCommandDirection: CommandDirection = CommandDirection.ONE_WAY

    override val emptyResponse: EmptyResModel = EmptyResModel()

    /**
     * The request model is ignored, so a null one is accepted; the packet carries only the type.
     */
    override fun buildRequestData(reqModel: EmptyReqModel?) {
        addRequestData(PacketEncoder()
            .writeType(CommandType.BLE_DONE)
            .encode()
            .payload)
    }

}
