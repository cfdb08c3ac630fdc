package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.content.DialogInterface

object RetryUnpairListener
    : DialogInterface.OnClickListener {
    // Only closes the dialog, ignoring which button was clicked.
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
