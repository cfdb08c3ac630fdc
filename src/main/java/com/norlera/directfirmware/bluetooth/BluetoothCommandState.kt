/*
 * Stages a Bluetooth command can be in, ending in error or completion.
 */
package com.norlera.directfirmware.bluetooth

enum class BluetoothCommandState {
    CREATED,
    PREPARING_COMMAND,
    SENDING,
    WAITING_ACKNOWLEDGE,
    ACKNOWLEDGE_RECEIVED,
    RECEIVING_DATA,
    ERROR,
    COMPLETED
}
