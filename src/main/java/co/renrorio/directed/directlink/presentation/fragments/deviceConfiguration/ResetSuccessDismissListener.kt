/*
 * Handles OK on the reset success dialog: calls the parent's runKeepAlive(false), dismisses the
 * dialog, then finishes the parent.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.content.DialogInterface

class ResetSuccessDismissListener(private val owner: ResetSuccessConsumer)
    : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        owner.apply {
            fragment.apply {
                parent.runKeepAlive(false)
                di.dismiss()
                parent.finish()
            }
        }
    }
}
