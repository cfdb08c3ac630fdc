package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.content.DialogInterface

/**
 * Stateless singleton; it only closes the dialog.
 */
internal object CancelListener: DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
