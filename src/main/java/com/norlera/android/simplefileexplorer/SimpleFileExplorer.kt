/*
 * Opens the explorer activity for a result under the caller's request code and passes the
 * extension filter; the picked file returns under EXTRA_SELECTED_FILE.
 */
package com.norlera.android.simplefileexplorer

import android.app.Activity
import android.content.Intent

object SimpleFileExplorer {
    const val EXTRA_SELECTED_FILE: String = "EXTRA_SELECTED_FILE"
    const val EXTRA_TITLE: String = "EXTRA_TITLE"

    fun selectFile(currentActivity: Activity, code: Int, fileExtensionFilter: String = "") {
        val i = Intent(currentActivity, SimpleFileExplorerActivity::class.java)
        i.putExtra("EXTRA_FILTER_FILE_EXTENSION", fileExtensionFilter)
        currentActivity.startActivityForResult(i, code) }
}
