/*
 * Dialog button listener that only dismisses the dialog, leaving other state untouched.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.content.DialogInterface

internal object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
