/*
 * Decodes a device status byte array into boolean flags, one per bit. The decoding happens in
 * fromBytes. Byte 0 gives lock, arm, ignition and related state. Byte 1 gives trigger flags, the
 * hasTime and hasTemperature flags, and the temperature scale. Byte 2 gives readyMode. Each byte
 * is read only when the array is long enough to hold it. Fields for missing bytes keep their
 * defaults: false, and FAHRENHEIT for the scale. For example, a 2-byte array fills the byte 0 and
 * byte 1 fields but leaves readyMode false.
 */
package com.norlera.directfirmware.bluetooth.model.ds4.res

import com.norlera.directfirmware.bluetooth.helpers.Bytes
import com.norlera.directfirmware.bluetooth.model.TemperatureScaleType
import com.norlera.directfirmware.bluetooth.model.res.ResInterface

class D2d2WayStatusResModel : ResInterface {
    var lock: Boolean = false
    var arm: Boolean = false
    var ignition: Boolean = false
    var parkingLight: Boolean = false
    var siren: Boolean = false
    var valetMode: Boolean = false
    var startSucessfuly: Boolean = false
    var pagingCarFindOrPanic: Boolean = false
    var doorTrigger: Boolean = false
    var trunkTrigger: Boolean = false
    var hoodTrigger: Boolean = false
    var warnAway: Boolean = false
    var shockSensor: Boolean = false
    var hasTime: Boolean = false
    var hasTemperature: Boolean = false
    var readyMode: Boolean = false
    /**
     * fromBytes never assigns time or temperature, so both stay null. hasTime and hasTemperature
     * only show the flag bits.
     */
    var time: String? = null
    var temperature: Int? = null

    var bytes: ByteArray = byteArrayOf()
    /**
     * Stores the array passed to fromBytes. It is kept apart from bytes, which holds the decoded
     * payload.
     */
    var originalData: ByteArray = byteArrayOf()
    var temperatureScale: TemperatureScaleType = TemperatureScaleType.FAHRENHEIT

    companion object {
        /**
         * Stores both arrays by reference, then decodes each byte only if the array holds it. An
         * empty array gives a model with every flag false.
         */
        fun fromBytes(bytes: ByteArray, originalData: ByteArray): D2d2WayStatusResModel {
            val model = D2d2WayStatusResModel()
            model.bytes = bytes
            model.originalData = originalData

            var b: Byte
            if (bytes.isNotEmpty()) {
                // byte0
                b = bytes[0]
                model.lock = Bytes.isBitSet(b, 0)
                model.arm = Bytes.isBitSet(b, 1)
                model.ignition = Bytes.isBitSet(b, 2)
                model.parkingLight = Bytes.isBitSet(b, 3)
                model.siren = Bytes.isBitSet(b, 4)
                model.valetMode = Bytes.isBitSet(b, 5)
                model.startSucessfuly = Bytes.isBitSet(b, 6)
                model.pagingCarFindOrPanic = Bytes.isBitSet(b, 7)
            }

            if (bytes.size > 1) {
                // byte1
                b = bytes[1]
                model.doorTrigger = Bytes.isBitSet(b, 0)
                model.trunkTrigger = Bytes.isBitSet(b, 1)
                model.hoodTrigger = Bytes.isBitSet(b, 2)
                model.warnAway = Bytes.isBitSet(b, 3)
                model.shockSensor = Bytes.isBitSet(b, 4)
                model.hasTime = Bytes.isBitSet(b, 5)
                model.hasTemperature = Bytes.isBitSet(b, 6)
                // temperature scale in celsius or fahrenheit
                model.temperatureScale = if (Bytes.isBitSet(b, 7)) TemperatureScaleType.CELSIUS else TemperatureScaleType.FAHRENHEIT
            }

            if (bytes.size > 2) {
                // byte2
                model.readyMode = Bytes.isBitSet(bytes[2], 0)
            }

            if (bytes.size > 3) {
                // time and temperature bytes are not decoded into the model
                b = bytes[2]
                if ((model.hasTime || model.hasTemperature) && (!model.hasTime || model.hasTemperature) && !model.hasTemperature) {
                    model.hasTemperature
                }
            }

            return model
        }
    }
}
