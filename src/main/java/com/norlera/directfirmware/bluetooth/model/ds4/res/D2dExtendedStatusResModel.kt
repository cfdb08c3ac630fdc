/*
 * Decodes a status payload of up to three bytes into named boolean flags, one flag per bit. The
 * companion fromBytes builds a fresh model, keeps both arrays it is given, and reads each byte
 * only when the array is long enough. Flags for bytes that are missing keep their false defaults.
 */
package com.norlera.directfirmware.bluetooth.model.ds4.res

import com.norlera.directfirmware.bluetooth.helpers.Bytes
import com.norlera.directfirmware.bluetooth.model.res.ResInterface

class D2dExtendedStatusResModel: ResInterface {

    /**
     * This is the same array reference the caller passed to fromBytes, not a copy. The flags below
     * are decoded from it.
     */
    var bytes: ByteArray = ByteArray(0)
    /**
     * Stored alongside bytes without change. fromBytes reads no flag from this array.
     */
    var originalData: ByteArray = ByteArray(0)

    // Byte 1
    var lock = false
    var arm = false
    var ignition = false
    var parkingLight = false
    var siren = false
    var valetMode = false
    var rsIsRunning = false
    var pagingCarFindOrPanic = false

    // Byte 2
    var doorTrigger = false
    var trunkTrigger = false
    var hoodTrigger = false
    var warnAway = false
    var shockSensor = false
    var readyMode = false

    // Byte 3
    var dtcCodePresent = false
    var alertCondition = false
    var rsRunChange = false
    var panicChange = false
    var rsArm = false
    var rsSiren = false
    var rsPanic = false
    var supportChange = false

    companion object {
        /**
         * Each length guard is checked on its own. A one-byte array sets only the first eight
         * flags, and an empty array returns a model with every flag false.
         */
        fun fromBytes(bytes: ByteArray, originalData: ByteArray): D2dExtendedStatusResModel {
            val data = D2dExtendedStatusResModel()
            data.bytes = bytes
            data.originalData = originalData

            if (bytes.isNotEmpty()) {
                val byte = bytes[0]
                data.lock = Bytes.isBitSet(byte, 0)
                data.arm = Bytes.isBitSet(byte, 1)
                data.ignition = Bytes.isBitSet(byte, 2)
                data.parkingLight = Bytes.isBitSet(byte, 3)
                data.siren = Bytes.isBitSet(byte, 4)
                data.valetMode = Bytes.isBitSet(byte, 5)
                data.rsIsRunning = Bytes.isBitSet(byte, 6)
                data.pagingCarFindOrPanic = Bytes.isBitSet(byte, 7)

            }
            // Only bits 0 to 5 of the second byte map to flags, so bits 6 and 7 are ignored.
            if (bytes.size > 1) {
                val byte = bytes[1]
                data.doorTrigger = Bytes.isBitSet(byte, 0)
                data.trunkTrigger = Bytes.isBitSet(byte, 1)
                data.hoodTrigger = Bytes.isBitSet(byte, 2)
                data.warnAway = Bytes.isBitSet(byte, 3)
                data.shockSensor = Bytes.isBitSet(byte, 4)
                data.readyMode = Bytes.isBitSet(byte, 5)
            }

            if (bytes.size > 2) {
                val byte = bytes[2]
                data.dtcCodePresent = Bytes.isBitSet(byte, 0)
                data.alertCondition = Bytes.isBitSet(byte, 1)
                data.rsRunChange = Bytes.isBitSet(byte, 2)
                data.panicChange = Bytes.isBitSet(byte, 3)
                data.rsArm = Bytes.isBitSet(byte, 4)
                data.rsSiren = Bytes.isBitSet(byte, 5)
                data.rsPanic = Bytes.isBitSet(byte, 6)
                data.supportChange = Bytes.isBitSet(byte, 7)
            }
            return data
        }
    }
}
