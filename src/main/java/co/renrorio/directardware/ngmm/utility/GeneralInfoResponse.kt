/*
 * Holds the fields decoded from a device's general-info reply and is marked for Parceler.
 */
package co.renrorio.directardware.ngmm.utility

import org.parceler.Parcel

@Parcel()
class GeneralInfoResponse {

    var data: ByteArray = byteArrayOf()

    var hardwareVersionMajor: Int = 0

    var hardwareVersionMinor: Int = 0

    var softwareVersion: String = ""

    var type: String = ""

    /**
     * Joins major and minor with a dot, so 2 and 5 give "2.5".
     */
    fun getFormattedHwVersion(): String {
        return "$hardwareVersionMajor.$hardwareVersionMinor"
    }
}
