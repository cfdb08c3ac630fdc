/*
 * Fetches the kit ID by sending a bare XPRESSKIT_GET packet and completes when a reply of the same
 * type arrives. The reply's bytes are kept whole as xpressKitId. A reply of size 4 is also split
 * into firmwareId and vehicleId. Any exception while building the model is reported through
 * notifyError and does not complete the command.
 */
package com.norlera.directfirmware.bluetooth.commands.ds4

import com.norlera.directfirmware.bluetooth.BluetoothCommandBase
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.CommandType
import com.norlera.directfirmware.bluetooth.PacketDecoder
import com.norlera.directfirmware.bluetooth.PacketEncoder
import com.norlera.directfirmware.bluetooth.exceptions.BluetoothCommandErrorException
import com.norlera.directfirmware.bluetooth.model.req.EmptyReqModel
import com.norlera.directfirmware.bluetooth.model.res.XpressKitIdResModel

/** Command for retrieving kit ID. */
class XpressKitIdCommand(
    connectionManager: BluetoothConnectionManager
) : BluetoothCommandBase<EmptyReqModel, XpressKitIdResModel>(connectionManager) {

    override val emptyResponse = XpressKitIdResModel()

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        addRequestData(
            PacketEncoder()
                .writeType(CommandType.XPRESSKIT_GET)
                .encode()
                .payload
        )
    }

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)

        when(responseType){
            CommandType.XPRESSKIT_GET -> {
                try {
                    commandCompleted(XpressKitIdResModel().also {
                        it.xpressKitId = decoder.cloneBytes()
                        // Only a size of exactly 4 fills the two ids, with readHexLong(2) called
                        // first for firmwareId and then for vehicleId. Any other size leaves both
                        // as the new model sets them.
                        if(decoder.size == 4L) {
                            it.firmwareId = decoder.readHexLong(2).toInt()
                            it.vehicleId = decoder.readHexLong(2).toInt()
                        }

                    })
                } catch (e: Throwable){
                    // Catching Throwable routes any decode failure, together with the reply type
                    // and the raw packet, to notifyError as a BluetoothCommandErrorException.
                    notifyError(BluetoothCommandErrorException(responseType, originalData, e))
                }
            }
            else -> {}
        }
    }
}
