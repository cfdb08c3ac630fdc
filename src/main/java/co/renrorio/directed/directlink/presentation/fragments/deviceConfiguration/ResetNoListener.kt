package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.content.DialogInterface

/**
 * Stateless singleton; cancelling only closes the dialog and sends nothing.
 */
internal object ResetNoListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
