/*
 * Handles the confirming click of a factory reset dialog by showing a loading indicator and
 * sending a hard reset command over the parent's connection. The command then shows a success or a
 * failure dialog. On success the parent disconnects, and that dialog's OK button stops keep-alive
 * and finishes the parent. On failure the dialog's OK button only dismisses it.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.app.AlertDialog
import android.content.DialogInterface
import co.renrorio.directed.directlink.presentation.R
import com.norlera.directfirmware.bluetooth.commands.HardResetCommand
import com.norlera.directfirmware.bluetooth.model.req.EmptyReqModel

internal class ResetClickListener(private val fragment: DeviceConfigurationFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {

        dialog.dismiss()
        this.fragment.parent.showLoading(R.string.please_wait, R.string.sending_command_message)
        // Needs the parent to hold a connection; a null connection throws here.
        val conn = fragment.parent.connection!!

        val cmd = HardResetCommand(conn)

        cmd.sendCommandAsync(EmptyReqModel(), {

            // Ends the connection before the success dialog is shown.
            fragment.parent.disconnectWithNoCallback()
            fragment.parent.currentAlertDialog = AlertDialog.Builder(this.fragment.context)
                    .setTitle(R.string.success)
                    .setCancelable(false)
                    .setMessage(R.string.factory_reset_success_message)
                    .setPositiveButton(R.string.ok) { innerDialog, _ ->

                        fragment.parent.runKeepAlive(false)

                        fragment.parent.finish()
                        innerDialog.dismiss()
                    }
                    .show()

            fragment.parent.hideLoading()

        }, {
            // Loading is hidden before the failure dialog, whereas on success it is hidden after
            // the dialog is shown.
            fragment.parent.hideLoading()
            fragment.parent.currentAlertDialog = AlertDialog.Builder(this.fragment.context)
                    .setTitle(R.string.warning)
                    .setCancelable(false)
                    .setMessage(R.string.factory_reset_failed_message)
                    .setPositiveButton(R.string.ok) { innerDialog, _ -> innerDialog.dismiss() }
                    .show()
        })


    }
}
