/*
 * Requests one named entry with an NVFS_RD packet and turns the reply into an NvfsReadResModel.
 * buildRequestData encodes the name and keeps the request model, which the completion branch of
 * packetReceived reads in DS4 mode, so the request must be built before any reply is handled.
 * packetReceived records the acknowledgement and builds the result on completion. On an error
 * reply it either reports the error or completes with an empty result, depending on
 * shouldFailOnError.
 */
package com.norlera.directfirmware.bluetooth.commands

import com.norlera.directfirmware.bluetooth.BluetoothCommandBase
import com.norlera.directfirmware.bluetooth.BluetoothCommandState
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.CommandType
import com.norlera.directfirmware.bluetooth.PacketDecoder
import com.norlera.directfirmware.bluetooth.PacketEncoder
import com.norlera.directfirmware.bluetooth.exceptions.BluetoothCommandErrorException
import com.norlera.directfirmware.bluetooth.exceptions.PacketException
import com.norlera.directfirmware.bluetooth.model.req.NvfsReadReqModel
import com.norlera.directfirmware.bluetooth.model.res.NvfsReadResModel

import java.io.EOFException
import java.io.InvalidClassException

internal class NvfsReadCommand: BluetoothCommandBase<NvfsReadReqModel, NvfsReadResModel> {

    /**
     * Set only by buildRequestData and read only when isDs4 is true, because in that mode the name
     * is not taken from the reply; reading it before a request was built throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var requestModel: NvfsReadReqModel

    override val hasAcknowledge = true

    /**
     * When false, an NVFS_RD_ERROR reply completes the command with emptyResponse instead of
     * reporting an error.
     */
    var shouldFailOnError = true
    override val emptyResponse = NvfsReadResModel()

    var isDs4 = false

    constructor(connectionManager: BluetoothConnectionManager): super(connectionManager)

    /**
     * Convenience constructor that sets both flags after the primary constructor runs.
     */
    constructor(connectionManager: BluetoothConnectionManager, shouldFailOnError: Boolean, isDs4: Boolean): this(connectionManager) {
        this.shouldFailOnError = shouldFailOnError
        this.isDs4 = isDs4
    }

    /**
     * A null model throws InvalidClassException, and in that case no request data is added.
     */
    override fun buildRequestData(reqModel: NvfsReadReqModel?) {
        reqModel?.also {
            requestModel = it
            addRequestData(PacketEncoder()
                .writeType(CommandType.NVFS_RD)
                .writeString(it.name)
                .encode().payload
            )
        } ?: throw InvalidClassException("reqModel should not be null")
    }

    @Throws(PacketException::class, EOFException::class)
    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)
        when(responseType) {
            // The acknowledgement only moves commandState; the command stays open until a complete
            // or error reply arrives.
            CommandType.NVFS_RD_AKN -> commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
            CommandType.NVFS_RD_COMPLETE -> {
                val nvfsReadRes = NvfsReadResModel()

                // In DS4 mode no string is read from the decoder before the value; otherwise the
                // name is read from the reply first, which moves the decoder past it.
                if (isDs4) {
                    nvfsReadRes.name = requestModel.name
                    nvfsReadRes.value = decoder.cloneBytes()
                } else {
                    nvfsReadRes.name = decoder.readString()
                    nvfsReadRes.value = decoder.cloneBytes()
                }

                // The number of leading zero bytes in this copy is the number of bytes then read
                // off the decoder; a copy starting 00 00 followed by text gives 2, so the string
                // read starts after those two bytes.
                val mainByteArray = decoder.cloneBytes()

                // Skip the zero bytes in front of the value before reading it as a string
                var trailingZeroesOffset = 0
                try {
                    for (i in 0 until mainByteArray.size) {
                        when (mainByteArray[i]) {
                            0x0.toByte() -> trailingZeroesOffset++
                            else -> break
                        }
                    }

                    if (trailingZeroesOffset > 0) {
                        decoder.readBytes(trailingZeroesOffset)
                    }

                    // The string is trimmed on both ends before it is stored.
                    nvfsReadRes.valueAsString = decoder.readDataAsStringWithNoLength().trimStart().trimEnd()
                } catch (e: Throwable) {
                    nvfsReadRes.valueAsString = null
                }

                commandCompleted(nvfsReadRes)
            }
            CommandType.NVFS_RD_ERROR -> {
                if (shouldFailOnError) {
                    notifyError(BluetoothCommandErrorException(responseType, originalData))
                } else {
                    commandCompleted(emptyResponse)
                }
            }
            else -> {}
        }
    }
}
