/*
 * Builds a cancelable yes/no alert that asks whether to go to the main menu. Only Yes calls back
 * into the target fragment; No or cancelling just closes the dialog.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import co.renrorio.directed.directlink.presentation.R;

public class ConfirmNavigateToMainMenuDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This needs setTargetFragment to have been called with an
        // InstallationFlashSuccessFragment before the dialog is shown. Any other target makes this
        // cast fail when the dialog is built.
        final InstallationFlashSuccessFragment fragment = (InstallationFlashSuccessFragment) getTargetFragment();

        return new AlertDialog.Builder(getActivity())
                .setCancelable(true)
                .setPositiveButton(R.string.yes, (dialog, which) -> fragment.onConfirmNavigateToMainMenuClick())
                .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss())
                .setMessage(R.string.installation_success_confirm_done)
                .create();
    }
}
