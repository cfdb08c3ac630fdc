package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.content.DialogInterface

object RevertNoListener: DialogInterface.OnClickListener {
    /**
     * Just dismiss the dialog.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // dialog must be non-null; nothing is reverted, the dialog only closes.
        dialog!!.dismiss()
    }
}
