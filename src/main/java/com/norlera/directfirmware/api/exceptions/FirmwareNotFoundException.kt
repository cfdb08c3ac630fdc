/*
 * Carries the name and version of the firmware that was not found, and its message stays null.
 */
package com.norlera.directfirmware.api.exceptions

class FirmwareNotFoundException(firmwareName: String, firmwareVersion: String) : Exception() {
    var firmwareName: String = firmwareName
    var firmwareVersion: String = firmwareVersion
}
