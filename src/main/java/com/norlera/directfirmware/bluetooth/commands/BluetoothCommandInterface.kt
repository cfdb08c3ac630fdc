/*
 * Declares one operation, disposeCommand, that each implementing command must provide.
 */
package com.norlera.directfirmware.bluetooth.commands

interface BluetoothCommandInterface{

    fun disposeCommand()

}
