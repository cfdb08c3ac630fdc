/*
 * Request that names one file to delete. The two-argument constructor joins directory and filename
 * into path through Util.formatPath.
 */
package com.norlera.directfirmware.bluetooth.model.req

import com.norlera.directfirmware.bluetooth.helpers.Util

class GfsDelReqModel : ReqInterface {

    constructor() {
        this.path = "";
    }

    constructor(directory: String, filename: String) {
        this.path = Util.formatPath(directory, filename)
    }

    public var path: String = "";
}
