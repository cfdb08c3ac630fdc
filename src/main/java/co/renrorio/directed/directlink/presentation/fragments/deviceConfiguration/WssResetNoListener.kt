package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.content.DialogInterface

object WssResetNoListener
    : DialogInterface.OnClickListener {
    // Only dismisses the dialog, ignoring which button was clicked.
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
