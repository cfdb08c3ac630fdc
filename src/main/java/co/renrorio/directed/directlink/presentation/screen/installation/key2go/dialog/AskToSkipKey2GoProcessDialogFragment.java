/*
 * Shows a confirmation dialog before the Key2Go generation step is skipped. Confirming dismisses
 * the dialog and calls back into the target fragment. That fragment must be a
 * GenerateKey2GoFragment set as target before the dialog is shown.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.key2go.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.screen.installation.key2go.GenerateKey2GoFragment;

public class AskToSkipKey2GoProcessDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast runs when the dialog is built, so a target of another type fails here. A null
        // target only fails once Skip is pressed.
        final GenerateKey2GoFragment targetFragment = (GenerateKey2GoFragment) getTargetFragment();
        return new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setPositiveButton(R.string.skip, (dialog, which) -> {
                    dialog.dismiss();
                    targetFragment.onSkipConfirmed();
                })
                .setNegativeButton(R.string.cancel, null)
                .setMessage(R.string.generate_key2go_skip_warning)
                .create();
    }
}
