/*
 * Request that carries the name sent when pairing. It is stored in masterName and is empty by
 * default.
 */
package com.norlera.directfirmware.bluetooth.model.req

class PairReqModel: ReqInterface {

    constructor() {
        this.masterName = "";
    }
    constructor(name: String) {
        this.masterName = name;
    }

    public var masterName: String = "";
}
