/*
 * Handles No on the connection error prompt. It blocks further connecting, disconnects, closes the
 * dialog and finishes the activity.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

import android.content.DialogInterface

internal class ConnectionErrorNoListener(
    private val handler: ConnectionErrorHandler
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        handler.activity.mShouldConnect = false
        handler.activity.disconnect()
        dialog.dismiss()
        handler.activity.finish()
    }
}
