/*
 * Request that names one stored entry to read. The name is empty when none is given.
 */
package com.norlera.directfirmware.bluetooth.model.req

class NvfsReadReqModel: ReqInterface {

    constructor() {
        this.name = "";
    }
    constructor(name: String) {
        this.name = name;
    }

    public var name: String = "";
}
