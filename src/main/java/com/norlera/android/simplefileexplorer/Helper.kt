/*
 * Turns a byte count into a readable size string with two decimals and a 1024-based unit. It also
 * adds a Fragment helper that returns the fragment's view, or throws IllegalStateException when
 * there is none.
 */
package com.norlera.android.simplefileexplorer

import android.support.v4.app.Fragment
import android.view.View
import java.text.DecimalFormat

object Helper {
    fun formatFileSize(size: Long): String {
        val suffix: String
        var fileSize: Double

        val kb: Double = size / 1024.00
        val mb: Double = kb / 1024.00
        val gb: Double = mb / 1024.00
        val tb: Double = gb / 1024.00
        val twoDecimalForm: DecimalFormat = DecimalFormat("0.00")

        // Units are checked from largest down and must exceed 1, so 1536 gives "1.50 KB" while
        // exactly 1024 stays "1024.00 Bytes".
        if (tb > 1) {
            suffix = " TB"
            fileSize = tb
        } else if (gb > 1) {
            suffix = " GB"
            fileSize = gb
        } else if (mb > 1) {
            suffix = " MB"
            fileSize = mb
        } else if (kb > 1) {
            suffix = " KB"
            fileSize = kb
        } else {
            suffix = " Bytes"
            fileSize = size.toDouble()
        }

        return twoDecimalForm.format(fileSize) + suffix
    }
}

/** Fragment.requireView() came after support 28.0.0, which this library builds against. */
internal fun Fragment.requireView(): View = view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView()")
