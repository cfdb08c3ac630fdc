/*
 * Holds the general device information reply: names, signal strength, hardware and release version
 * numbers, type, software version, battery level and raw bytes. It is marked for Parceler so it
 * can travel in Android parcels.
 */
package com.norlera.directfirmware.bluetooth.model.res

import com.norlera.directfirmware.bluetooth.model.BatteryLevel

import org.parceler.Parcel

@Parcel
class GeneralInfoResModel: ResInterface {

    var aliasName: String? = null
    /**
     * This is nullable with a starting value of -127; the parcel code writes a separate null flag
     * for it.
     */
    var masterStrengthSignal: Int? = -127
    var releaseVersionMinor: Int = 0
    var data: ByteArray = ByteArray(0)
    var hardwareVersionMajor: Int = 0
    var hardwareVersionMinor: Int = 0
    var releaseVersionMajor: Int = 0
    var type: String = ""
    var softwareVersion: String = ""
    var batteryLevel: BatteryLevel? = null
    var masterName: String? = null


    /**
     * For example, major 2 and minor 5 give "2.5".
     */
    val formattedHwVersion: String
        get() = "$hardwareVersionMajor.$hardwareVersionMinor"

    val formattedReleaseVersion: String
        get() = "$releaseVersionMajor.$releaseVersionMinor"

}
