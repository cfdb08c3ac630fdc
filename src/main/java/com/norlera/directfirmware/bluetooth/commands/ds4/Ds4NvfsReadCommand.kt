/*
 * Declares a class with an empty body and no supertype.
 */
package com.norlera.directfirmware.bluetooth.commands.ds4

class Ds4NvfsReadCommand
{
}
