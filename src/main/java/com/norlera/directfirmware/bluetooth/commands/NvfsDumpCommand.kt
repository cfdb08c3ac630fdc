/*
 * Reads the device's NVFS properties as a stream of dump packets and gathers them into one
 * NvfsDumpResModel. buildRequestData queues a FLASH_OPEN packet with four fixed parameter bytes.
 * The device then answers with FLASH_OPEN_AKN, FLASH_DUMP_BEGIN, one FLASH_DUMP_PROGRESS per
 * property and FLASH_DUMP_COMPLETE. responseModel is the state both methods share: it is cleared
 * when a request is built and again when a dump begins, and it is the object handed to
 * commandCompleted.
 */
package com.norlera.directfirmware.bluetooth.commands

import com.norlera.directfirmware.bluetooth.BluetoothCommandBase
import com.norlera.directfirmware.bluetooth.BluetoothCommandState
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.CommandType
import com.norlera.directfirmware.bluetooth.PacketDecoder
import com.norlera.directfirmware.bluetooth.PacketEncoder
import com.norlera.directfirmware.bluetooth.exceptions.BluetoothCommandErrorException
import com.norlera.directfirmware.bluetooth.model.req.EmptyReqModel
import com.norlera.directfirmware.bluetooth.model.res.NvfsDumpResModel
import com.norlera.directfirmware.bluetooth.model.res.ResPropertyItem

class NvfsDumpCommand(connectionManager: BluetoothConnectionManager, private val isDS4: Boolean = false) :
    BluetoothCommandBase<EmptyReqModel, NvfsDumpResModel>(connectionManager) {
    override val hasAcknowledge: Boolean = true
    override val receivingTimeout: Long = 30
    /**
     * One instance lives as long as the command object, so each completion returns this same
     * object rather than a new one.
     */
    private val responseModel = NvfsDumpResModel()
    override fun buildRequestData(reqModel: EmptyReqModel?) {
        responseModel.data.clear()
        val params = ArrayList<Byte>()
        params.add(0x03)
        params.add(0xE8.toByte())
        params.add(0x0)
        params.add(0x0)
        addRequestData(PacketEncoder().writeType(CommandType.FLASH_OPEN).writeBytes(params.toByteArray()).encode().payload)
    }

    override val emptyResponse: NvfsDumpResModel = NvfsDumpResModel()


    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        when (responseType) {
            CommandType.FLASH_OPEN_AKN -> commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
            CommandType.FLASH_DUMP_BEGIN -> {
                commandState = BluetoothCommandState.RECEIVING_DATA
                responseModel.data.clear()
            }

            CommandType.FLASH_DUMP_PROGRESS -> {
                try {
                    // For isDS4 the item keeps only the name and the raw data; otherwise the value
                    // is also tried as a string.
                    val item = if (isDS4) {
                        ResPropertyItem(decoder.readString(), null, decoder.readData())
                    } else {
                        val name = decoder.readString()
                        // The bytes are taken before the string read is attempted, so the item
                        // keeps them even when that read throws.
                        val bytes = decoder.cloneBytes()
                        // The value is left null when it can't be read as a string
                        val value = try {
                            decoder.readDataAsStringWithNoLength()
                        } catch (ex: Throwable) {
                            null
                        }
                        ResPropertyItem(name, value, bytes)
                    }
                    responseModel.data.add(item)
                } catch (ex: Throwable) {
                    notifyError(ex)
                }
            }

            CommandType.FLASH_DUMP_COMPLETE -> commandCompleted(responseModel)
            CommandType.NVFS_RD_ERROR -> notifyError(BluetoothCommandErrorException(responseType, originalData))
            // A FLASH_HARDWARE_ATTACHED reply also completes the command and returns whatever
            // properties were gathered so far.
            CommandType.FLASH_HARDWARE_ATTACHED -> {
                commandCompleted(responseModel)
            }
            else -> {
            }
        }
    }
}
