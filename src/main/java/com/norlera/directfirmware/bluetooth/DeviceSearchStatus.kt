package com.norlera.directfirmware.bluetooth

internal enum class DeviceSearchStatus {
    CONNECTING,
    LOADING,
    ERROR,
    FINISHED
}
