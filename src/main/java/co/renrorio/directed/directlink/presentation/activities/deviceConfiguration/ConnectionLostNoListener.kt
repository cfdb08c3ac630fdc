/*
 * Handles No on the connection lost prompt. It blocks further connecting, disconnects, closes the
 * dialog and finishes the activity.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

import android.content.DialogInterface

internal class ConnectionLostNoListener(
    private val handler: ConnectionLostHandler
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        handler.activity.mShouldConnect = false
        handler.activity.disconnect()
        dialog.dismiss()
        handler.activity.finish()
    }
}
