/*
 * Its only action on a button click is to dismiss the dialog it belongs to.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

import android.content.DialogInterface

internal object OnBackPressedDismissListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
