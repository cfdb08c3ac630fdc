/*
 * Asks the device to unpair from the master name in a PairReqModel, and completes when it replies
 * with a matching type. buildRequestData encodes the PAIR_TO tag and the name, then passes the
 * payload to the base class with addRequestData. packetReceived hands each incoming packet to the
 * base class first, then uses its type to choose between completion and an error.
 */
package com.norlera.directfirmware.bluetooth.commands.wss

import com.norlera.directfirmware.bluetooth.BluetoothCommandBase
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.CommandType
import com.norlera.directfirmware.bluetooth.PacketDecoder
import com.norlera.directfirmware.bluetooth.PacketEncoder
import com.norlera.directfirmware.bluetooth.exceptions.InvalidResponseException
import com.norlera.directfirmware.bluetooth.exceptions.PacketException
import com.norlera.directfirmware.bluetooth.model.req.PairReqModel
import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel

import java.io.EOFException
import java.io.InvalidClassException

class PairToCommand(
    connectionManager: BluetoothConnectionManager
) : BluetoothCommandBase<PairReqModel, EmptyResModel>(connectionManager) {
    private var requestModel: PairReqModel? = null
    override val emptyResponse = EmptyResModel()

    override fun buildRequestData(reqModel: PairReqModel?) {
        // A null model throws InvalidClassException before any request data is added.
        if (reqModel == null) throw InvalidClassException("reqModel should not be null")
        requestModel = reqModel
        // The type tag is written before the name string, and only the encoded payload is passed
        // on.
        addRequestData(
            PacketEncoder()
                .writeType(CommandType.PAIR_TO)
                .writeString(reqModel.masterName)
                .encode()
                .payload
        )
    }


    @Throws(PacketException::class, EOFException::class)
    override fun packetReceived(
        responseType: CommandType,
        decoder: PacketDecoder,
        originalData: ByteArray
    ) {
        super.packetReceived(responseType, decoder, originalData)
        // Nothing is decoded from the reply, so only its type matters: any type other than PAIR_TO
        // goes to notifyError and is not thrown.
        when (responseType) {
            CommandType.PAIR_TO -> commandCompleted()
            else -> notifyError(InvalidResponseException("Invalid Response"))
        }
    }
}
