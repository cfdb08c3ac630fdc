/*
 * Reply to a file read, holding the directory, the file name and the bytes read.
 */
package com.norlera.directfirmware.bluetooth.model.res

class GfsReadResModel : ResInterface {
	var directory: String = ""

	var filename: String = ""
		set(filename) {
			field = filename
		}

	var data: List<Byte> = ArrayList()

	/**
	 * Adds any missing slashes, so directory "logs" and file "a.txt" give "/logs/a.txt", and an
	 * empty directory gives "/a.txt".
	 */
	val path: String
		get() {
			var path = directory
			if (!path.startsWith("/")) {
				path = "/$path"
			}
			if (!path.endsWith("/")) {
				path += "/"
			}
			return path + filename
		}
}
