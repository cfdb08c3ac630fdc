/*
 * Request to read one file, with the directory and filename kept as separate fields.
 */
package com.norlera.directfirmware.bluetooth.model.req

class GfsReadReqModel : ReqInterface {

    public var filename: String = ""
    public var directory: String = ""

    /**
     * Adds a leading or trailing slash only when one is missing. For example, directory "logs"
     * with filename "a.txt" gives "/logs/a.txt", while directory "/logs/" gets no extra slash.
     */
    fun getPath(): String {
        var fullPath = directory;
        if (!directory.startsWith("/")) {
            fullPath = "/" + fullPath
        }
        if (!directory.endsWith("/")) {
            fullPath += "/"
        }
        fullPath += filename
        return fullPath
    }

}
