/*
 * Declares only the class, which has no body, members or behaviour.
 */
package com.norlera.directfirmware.bluetooth.commands.ds4

class ReadWhitelistCommand
