/*
 * Dismisses the dialog first and only then runs the supplied callback, so the callback runs after
 * the dialog is closed.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

import android.content.DialogInterface

internal class ShowMessageOkListener(private val onOkClick: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        onOkClick()
    }
}
