/*
 * Holds the string keys SS_STATUS and BLE_INFO as compile-time constants.
 */
package com.norlera.directfirmware.bluetooth.ds4

object NvfsConstants {
    const val SS_STATUS = "SS_STATUS"
    const val BLE_INFO = "BLE_INFO"
}
