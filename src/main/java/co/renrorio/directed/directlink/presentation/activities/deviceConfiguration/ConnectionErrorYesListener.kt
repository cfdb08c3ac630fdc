/*
 * Handles Yes on the connection error prompt. It clears mShouldConnect, disconnects, closes the
 * dialog and then calls connect again.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

import android.content.DialogInterface

internal class ConnectionErrorYesListener(
    private val handler: ConnectionErrorHandler
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        handler.activity.mShouldConnect = false
        handler.activity.disconnect()
        dialog.dismiss()
        handler.activity.connect()
    }
}
