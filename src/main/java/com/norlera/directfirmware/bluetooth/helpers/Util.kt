/*
 * Builds slash-wrapped paths. For example, formatPath("logs") gives "/logs/" and
 * formatPath("/logs/", "a.bin") gives "/logs/a.bin".
 */
package com.norlera.directfirmware.bluetooth.helpers

object Util {
    fun formatPath(directory: String): String {
        // Passes an empty filename, so the result always ends with a slash.
        return formatPath(directory, "")
    }

    fun formatPath(directory: String, filename: String): String {
        // A blank directory, including whitespace only, leaves the root "/", so formatPath("",
        // "f") gives "/f".
        var dir = "/"

        if (directory.isNotBlank()) {
            dir = directory
            // Only one leading and one trailing slash are stripped before the path is wrapped
            // again, so "//x" becomes "//x/".
            if (dir.startsWith("/")) dir = dir.removeRange(0, 1)
            if (dir.endsWith("/")) dir = dir.removeRange(dir.length - 1, dir.length)

            dir = "/$dir/"
        }

        return "$dir$filename"
    }
}
