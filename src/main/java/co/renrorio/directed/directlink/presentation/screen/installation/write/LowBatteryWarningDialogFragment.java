/*
 * Builds the low-battery alert shown before firmware is flashed. Its OK button calls back into the
 * target WriteInstallationFragment, so the caller must set that fragment with setTargetFragment
 * before showing the dialog.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.write;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import co.renrorio.directed.directlink.presentation.R;

public class LowBatteryWarningDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The target must be a WriteInstallationFragment. It is read once here and captured by the
        // OK listener.
        final WriteInstallationFragment targetFragment = (WriteInstallationFragment) getTargetFragment();
        return new AlertDialog.Builder(getActivity()).setCancelable(false)
                .setTitle(R.string.write_installation_battery_warning_title)
                .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> targetFragment.batteryWarningDialogAccepted())
                .setMessage(R.string.write_installation_battery_warning)
                .create();
    }
}
