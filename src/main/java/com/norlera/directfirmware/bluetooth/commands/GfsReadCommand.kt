/*
 * Declares a command from GfsReadReqModel to GfsReadResModel with an empty default response. Its
 * request builder writes no packet data.
 */
package com.norlera.directfirmware.bluetooth.commands

import com.norlera.directfirmware.bluetooth.BluetoothCommandBase
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.model.req.GfsReadReqModel
import com.norlera.directfirmware.bluetooth.model.res.GfsReadResModel

class GfsReadCommand(connectionManager: BluetoothConnectionManager) : BluetoothCommandBase<GfsReadReqModel, GfsReadResModel>(connectionManager) {

    /**
     * Empty response instance handed to the base class as the default result.
     */
    override val emptyResponse: GfsReadResModel = GfsReadResModel()

    override fun buildRequestData(reqModel: GfsReadReqModel?) {

        notifyError(NotImplementedError())

        if (reqModel == null) throw Exception("Request cannot be null")
    }

}
