/*
 * Unpair confirmation listener: dismisses the dialog, then has the owner's fragment send the
 * unpair command.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.content.DialogInterface

internal class UnpairConfirmClickListener(private val owner: PairToDs4ClickListener) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        owner.fragment.sendUnpairCommand()
    }

}
