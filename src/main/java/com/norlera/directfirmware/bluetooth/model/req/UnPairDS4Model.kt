/*
 * Request model carrying the master name to unpair; it defaults to an empty string.
 */
package com.norlera.directfirmware.bluetooth.model.req

class UnPairDS4Model(): ReqInterface {

    constructor(name: String):this() {
        this.masterName = name
    }

    var masterName: String = ""

}
