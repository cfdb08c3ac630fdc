/*
 * Sends a TEST_MODE_SENSOR packet carrying one byte taken from TestModeSensorReqModel.value and
 * completes once a TEST_MODE_SENSOR reply arrives. This class ignores any other reply type.
 */
package com.norlera.directfirmware.bluetooth.commands

import com.norlera.directfirmware.bluetooth.BluetoothCommandBase
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.CommandType
import com.norlera.directfirmware.bluetooth.PacketDecoder
import com.norlera.directfirmware.bluetooth.PacketEncoder
import com.norlera.directfirmware.bluetooth.exceptions.PacketException
import com.norlera.directfirmware.bluetooth.model.req.TestModeSensorReqModel
import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel

import java.io.EOFException

internal class TestModeSensorCommand(connectionManager: BluetoothConnectionManager): BluetoothCommandBase<TestModeSensorReqModel, EmptyResModel>(connectionManager) {

    override val emptyResponse = EmptyResModel()

    override fun buildRequestData(reqModel: TestModeSensorReqModel?) {
        // A null model throws NullPointerException, so nothing is added to the request data.
        if (reqModel == null) throw NullPointerException("reqModel cannot be null")

        addRequestData(PacketEncoder()
                .writeType(CommandType.TEST_MODE_SENSOR)
                .writeByte(reqModel.value.toByte())
                .encode().payload
        )
    }

    @Throws(PacketException::class, EOFException::class)
    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)
        when (responseType) {
            // The reply carries nothing to decode, so commandCompleted is called without a result
            // model.
            CommandType.TEST_MODE_SENSOR -> commandCompleted()
            else -> {}
        }
    }

}
