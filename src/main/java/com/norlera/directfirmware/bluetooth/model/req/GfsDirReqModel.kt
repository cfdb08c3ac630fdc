/*
 * Request that names a directory. The secondary constructor and setDirectory both pass the
 * directory through Util.formatPath, so either route stores the formatted form in path.
 */
package com.norlera.directfirmware.bluetooth.model.req

import com.norlera.directfirmware.bluetooth.helpers.Util

class GfsDirReqModel() : ReqInterface {
    var path: String = "";

    constructor(directory: String) : this() {
        path = Util.formatPath(directory)
    }

    fun setDirectory(directory: String) {
        path = Util.formatPath(directory)
    }
}
