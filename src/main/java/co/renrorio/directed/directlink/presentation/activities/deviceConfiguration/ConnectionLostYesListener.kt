/*
 * Handles Yes on the connection lost prompt. It clears mShouldConnect, disconnects, closes the
 * dialog and calls connect to start over.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

import android.content.DialogInterface

internal class ConnectionLostYesListener(
    private val handler: ConnectionLostHandler
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        handler.activity.mShouldConnect = false
        handler.activity.disconnect()
        dialog.dismiss()
        handler.activity.connect()
    }
}
