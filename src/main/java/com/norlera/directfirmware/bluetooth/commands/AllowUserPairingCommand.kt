/*
 * Builds the allow-user-pairing request as one packet holding only the ALLOW_USER_PAIRING command
 * type. Request and response models are both empty, and BluetoothCommandBase supplies sending and
 * completion.
 */
package com.norlera.directfirmware.bluetooth.commands

import com.norlera.directfirmware.bluetooth.BluetoothCommandBase
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.CommandDirection
import com.norlera.directfirmware.bluetooth.CommandType
import com.norlera.directfirmware.bluetooth.PacketEncoder
import com.norlera.directfirmware.bluetooth.model.req.EmptyReqModel
import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel

class AllowUserPairingCommand(connectionManager: BluetoothConnectionManager) : BluetoothCommandBase<EmptyReqModel, EmptyResModel>(connectionManager) {

    /**
     * Marked ONE_WAY, and with no packetReceived override this class reads no reply itself.
     */
    override val mCommandDirection: CommandDirection = CommandDirection.ONE_WAY

    override val emptyResponse: EmptyResModel = EmptyResModel()

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        addRequestData(PacketEncoder()
            .writeType(CommandType.ALLOW_USER_PAIRING)
            .encode()
            .payload)
    }

}
