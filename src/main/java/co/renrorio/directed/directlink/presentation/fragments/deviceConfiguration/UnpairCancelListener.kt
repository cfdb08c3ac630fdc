package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.content.DialogInterface

object UnpairCancelListener
    : DialogInterface.OnClickListener {
    // Same as RetryUnpairListener: dismisses regardless of the button index.
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
