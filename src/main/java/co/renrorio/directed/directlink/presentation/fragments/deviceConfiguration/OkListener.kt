package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.content.DialogInterface

/**
 * Stateless singleton; it closes the dialog and does nothing else.
 */
internal object OkListener: DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
