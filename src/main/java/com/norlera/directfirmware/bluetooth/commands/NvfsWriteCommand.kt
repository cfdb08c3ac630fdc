/*
 * Writes one or more named NVFS entries. Each item in the request becomes its own NVFS_WR packet,
 * encoded in one of four ways chosen by isDs4 and by whether the item carries a byte array or a
 * string. packetReceived then follows the reply: an acknowledgement updates commandState,
 * completion finishes with no result model, and an error reply always reports a
 * BluetoothCommandErrorException. Unlike the read command, this one has no option to turn an error
 * into a completion.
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
import com.norlera.directfirmware.bluetooth.model.req.NvfsWriteReqModel
import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel

import java.io.EOFException
import java.io.InvalidClassException

/**
 * isDs4 defaults to false and is fixed at construction, so one instance always uses the same
 * encoding.
 */
internal class NvfsWriteCommand(connectionManager: BluetoothConnectionManager, private val isDs4: Boolean = false): BluetoothCommandBase<NvfsWriteReqModel, EmptyResModel>(connectionManager) {

    override val hasAcknowledge = true
    override val emptyResponse = EmptyResModel()

    override fun buildRequestData(reqModel: NvfsWriteReqModel?) {
        reqModel?.also {
            // A null model and an empty data list both throw InvalidClassException before any
            // packet is added.
            if (it.data.isEmpty()) throw InvalidClassException("reqModel should not be null or empty")

            // Items are encoded in list order with one addRequestData call each, so a list of
            // three items yields three packets.
            it.data.forEach { item ->

                if (isDs4) {
                    when {
                        // byteArrayValue takes precedence over value when both are set, and the
                        // non-null assertion below relies on this check.
                        item.byteArrayValue != null -> {
                            addRequestData(PacketEncoder()
                                    .writeType(CommandType.NVFS_WR)
                                    .writeString(item.name)
                                    .writeData(item.byteArrayValue!!)
                                    .encode().payload
                            )
                        }
                        else -> {
                            addRequestData(PacketEncoder()
                                    .writeType(CommandType.NVFS_WR)
                                    .writeString(item.name)
                                    .writeData(item.value?.toByteArray(charset = Charsets.US_ASCII) ?: "".toByteArray())
                                    .encode().payload
                            )
                        }
                    }
                } else {
                    // Outside DS4 mode, raw bytes go through writeBytes and text through
                    // writeStringForData instead of writeData.
                    when {
                        item.byteArrayValue != null -> {
                            addRequestData(PacketEncoder()
                                    .writeType(CommandType.NVFS_WR)
                                    .writeString(item.name)
                                    .writeBytes(item.byteArrayValue!!)
                                    .encode().payload
                            )
                        }
                        else -> {
                            addRequestData(PacketEncoder()
                                    .writeType(CommandType.NVFS_WR)
                                    .writeString(item.name)
                                    .writeStringForData(item.value ?: "")
                                    .encode().payload
                            )
                        }
                    }
                }
            }
        } ?: throw InvalidClassException("reqModel should not be null or empty")
    }

    @Throws(PacketException::class, EOFException::class)
    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)
        when(responseType) {
            CommandType.NVFS_WR_AKN -> commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
            // Completion carries no payload, so commandCompleted is called without a result model.
            CommandType.NVFS_WR_COMPLETE -> commandCompleted()
            CommandType.NVFS_WR_ERROR -> notifyError(BluetoothCommandErrorException(responseType, originalData))
            else -> {}
        }
    }
}
