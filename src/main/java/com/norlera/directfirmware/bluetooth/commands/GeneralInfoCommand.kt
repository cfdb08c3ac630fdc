/*
 * Requests device identification and parses the completion payload into a GeneralInfoResModel.
 * That model holds release, hardware and software versions and the type, plus alias, battery,
 * signal and master name for WSS units. An acknowledge packet only updates commandState. The
 * completion packet's remaining byte count picks one of two layouts, and a length fitting neither
 * reports InvalidResponseException instead of completing.
 */
package com.norlera.directfirmware.bluetooth.commands

import com.norlera.directfirmware.bluetooth.BluetoothCommandBase
import com.norlera.directfirmware.bluetooth.BluetoothCommandState
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.CommandType
import com.norlera.directfirmware.bluetooth.DeviceType
import com.norlera.directfirmware.bluetooth.PacketDecoder
import com.norlera.directfirmware.bluetooth.PacketEncoder
import com.norlera.directfirmware.bluetooth.exceptions.InvalidResponseException
import com.norlera.directfirmware.bluetooth.exceptions.PacketException
import com.norlera.directfirmware.bluetooth.model.BatteryLevel
import com.norlera.directfirmware.bluetooth.model.req.EmptyReqModel
import com.norlera.directfirmware.bluetooth.model.res.GeneralInfoResModel
import java.io.EOFException

import timber.log.Timber

class GeneralInfoCommand(connectionManager: BluetoothConnectionManager) : BluetoothCommandBase<EmptyReqModel, GeneralInfoResModel>(connectionManager) {

    override val emptyResponse: GeneralInfoResModel = GeneralInfoResModel()

    override val receivingTimeout: Long = 2

    /**
     * Overridden to true alongside the GENERAL_INFO_AKN branch below, which only records
     * ACKNOWLEDGE_RECEIVED in commandState.
     */
    override val hasAcknowledge: Boolean = true

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        addRequestData(PacketEncoder()
            .writeType(CommandType.GENERAL_INFO)
            .encode()
            .payload)
    }

    @Throws(PacketException::class, EOFException::class)
    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)
        when (responseType) {
            CommandType.GENERAL_INFO_AKN -> {
                commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
            }
            CommandType.GENERAL_INFO_COMPLETE -> {
                val res = GeneralInfoResModel()
                // The whole payload is cloned before any read consumes it, so data keeps the raw
                // bytes for callers.
                res.data = decoder.cloneBytes()

                Timber.d("Byte Size %s ", decoder.size)
                // Short layout, for 8, 9 or 32 remaining bytes: the release version is fixed at
                // 1.0 and only the hardware version, software version and type are sent. A 32-byte
                // payload lands here even though it also meets the longer layout's size check.
                if (decoder.size == 8L || decoder.size == 9L || decoder.size == 32L) {
                    res.releaseVersionMajor = 1
                    res.releaseVersionMinor = 0

                    res.hardwareVersionMajor = decoder.readHexLong(1).toInt()
                    res.hardwareVersionMinor = decoder.readHexLong(1).toInt()

                    res.softwareVersion = decoder.readHexLong(2).toString()
                    // All remaining bytes form the type; no EOF error is raised, and invalid
                    // characters and surrounding whitespace are stripped.
                    res.type = decoder.readString(throwsIfNoEof = false, removeInvalidAtEnd = true, removeInvalidAtBegin = true).trimStart().trimEnd()

                    commandCompleted(res)

                } else if (decoder.size >= 16) {
                    // Long layout: release version, six skipped bytes, hardware version and
                    // software version use 12 bytes, lowering decoder.size by 12. A 16-byte
                    // payload leaves 4 bytes, which fall to the readString branch below.
                    res.releaseVersionMajor = decoder.readHexLong(1).toInt()
                    res.releaseVersionMinor = decoder.readHexLong(1).toInt()

                    // 6 ignored bytes
                    decoder.remove(6)

                    res.hardwareVersionMajor = decoder.readHexLong(1).toInt()
                    res.hardwareVersionMinor = decoder.readHexLong(1).toInt()

                    res.softwareVersion = decoder.readHexLong(2).toString()

                    if(decoder.size >= 12){
                        val typeStr = decoder.readBytesAsString(12, removeInvalidAtEnd = true, removeInvalidAtBegin = true).trimStart().trimEnd()

                        // WSS_A is tested first, so text containing both product names counts as
                        // WSS_A and gets no alias or trailing fields.
                        if(typeStr.contains(DeviceType.WSS_A.toProductName())){
                            res.type = DeviceType.WSS_A.toProductName()
                        }else if(typeStr.contains(DeviceType.WSS.toProductName())){
                            res.type = DeviceType.WSS.toProductName()
                            // removePrefix strips the WSS name only when it leads the uppercased
                            // text; otherwise the alias is the whole uppercased text.
                            res.aliasName = typeStr.toUpperCase().removePrefix(DeviceType.WSS.toProductName())
                            // Battery, signal and master name are read only while bytes remain;
                            // all three need 12 + 12 + 1 + 1 + 7 = 33 bytes in total.
                            if(decoder.size > 0){
                                res.batteryLevel = BatteryLevel.valueOf(decoder.readHexLong(1).toInt())
                                if(decoder.size > 0){
                                    res.masterStrengthSignal = decoder.readByte().toInt()
                                    if(decoder.size >= 7){
                                        val master = decoder.readBytesAsString(7, removeInvalidAtEnd = true, removeInvalidAtBegin = true)
                                        if(master.isNullOrEmpty()){
                                            res.masterName = null;
                                        }else{
                                            res.masterName = "DEI-$master"
                                        }
                                    }
                                }
                            }
                        }else{
                            res.type = typeStr
                        }

                    }else{
                        res.type = decoder.readString(throwsIfNoEof = false, removeInvalidAtEnd = true, removeInvalidAtBegin = true).trimStart().trimEnd()
                    }

                    commandCompleted(res)
                } else {
                    notifyError(InvalidResponseException("Invalid GeneralInfoResponse"))
                    return
                }
            }
            else -> {}
        }
    }

}
