/*
 * Sends a one-way TIME_INDICATION packet holding the date string produced by the request model. It
 * overrides no reply handling, so completion is left to the base class.
 */
package com.norlera.directfirmware.bluetooth.commands

import com.norlera.directfirmware.bluetooth.BluetoothCommandBase
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.CommandDirection
import com.norlera.directfirmware.bluetooth.CommandType
import com.norlera.directfirmware.bluetooth.PacketEncoder
import com.norlera.directfirmware.bluetooth.model.req.TimeIndicationReqModel
import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel

internal class TimeIndicationCommand(connectionManager: BluetoothConnectionManager): BluetoothCommandBase<TimeIndicationReqModel, EmptyResModel>(connectionManager) {

    override val mCommandDirection = CommandDirection.ONE_WAY

    override val emptyResponse = EmptyResModel()

    override fun buildRequestData(reqModel: TimeIndicationReqModel?) {
        // A null model fails with NullPointerException from the non-null assertion before anything
        // is added to the request data.
        addRequestData(PacketEncoder().writeType(CommandType.TIME_INDICATION)
                .writeString(reqModel!!.getDateStr()).encode().payload)
    }
}
