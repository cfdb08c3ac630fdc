/*
 * Handles OK on the permission-denied notice. It closes the dialog, calls disconnect and finishes
 * the activity.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

import android.content.DialogInterface

internal class PermissionDeniedOkListener(
    private val handler: PermissionDeniedHandler
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        handler.activity.disconnect()
        handler.activity.finish()
    }
}
