/*
 * Sends an unpair request that carries the master name from an UnPairDS4Model, and finishes when
 * the device replies with the same command type. buildRequestData encodes the UNPAIR_WITH tag and
 * the name, then passes the payload to the base class through addRequestData. packetReceived lets
 * the base class handle each packet first, then completes the command or reports an error
 * depending on the type.
 */
package com.norlera.directfirmware.bluetooth.commands.wss

import com.norlera.directfirmware.bluetooth.BluetoothCommandBase
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.CommandType
import com.norlera.directfirmware.bluetooth.PacketDecoder
import com.norlera.directfirmware.bluetooth.PacketEncoder
import com.norlera.directfirmware.bluetooth.exceptions.InvalidResponseException
import com.norlera.directfirmware.bluetooth.exceptions.PacketException
import com.norlera.directfirmware.bluetooth.model.req.UnPairDS4Model
import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel

import java.io.EOFException
import java.io.InvalidClassException

class UnPairWithDS4Command(
    connectionManager: BluetoothConnectionManager
) : BluetoothCommandBase<UnPairDS4Model, EmptyResModel>(connectionManager) {
    private var requestModel: UnPairDS4Model? = null
    override val emptyResponse: EmptyResModel = EmptyResModel()

    override fun buildRequestData(reqModel: UnPairDS4Model?) {
        // A missing model is rejected with InvalidClassException, so no request data is added for
        // it.
        if (reqModel == null) throw InvalidClassException("reqModel should not be null")
        requestModel = reqModel
        // The tag comes first and the master name second, and only the encoded payload is kept.
        addRequestData(
            PacketEncoder()
                .writeType(CommandType.UNPAIR_WITH)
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
        // The reply carries no decoded fields. Only UNPAIR_WITH completes the command, and any
        // other type is passed to notifyError as an InvalidResponseException.
        when (responseType) {
            CommandType.UNPAIR_WITH -> commandCompleted()
            else -> notifyError(InvalidResponseException("Invalid Response"))
        }
    }
}
