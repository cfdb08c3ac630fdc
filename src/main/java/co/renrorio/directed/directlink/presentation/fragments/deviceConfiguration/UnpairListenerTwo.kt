package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.content.DialogInterface

object UnpairListenerTwo
    : DialogInterface.OnClickListener {
    // Same as UnpairListenerOne: dismisses regardless of the button index.
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
