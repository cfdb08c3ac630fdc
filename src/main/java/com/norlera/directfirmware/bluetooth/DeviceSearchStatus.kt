/*
 * Outcomes a device search can report, including an error state.
 */
package com.norlera.directfirmware.bluetooth

enum class DeviceSearchStatus {
    CONNECTING,
    LOADING,
    ERROR,
    FINISHED
}
