/*
 * Shows a cancelable alert asking for the ignition to be turned off. Tapping OK calls
 * turnIgnitionOffDialogAccepted on the target fragment, which showTurnIgnitionOffWarningDialog
 * sets before showing the dialog.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.scanning;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import co.renrorio.directed.directlink.presentation.R;

/**
 * Prompts the user to turn ignition off.
 */
public class TurnIgnitionOffDialogFragment extends DialogFragment {

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The target must be a VehicleScanningFragment, or this cast throws.
        final VehicleScanningFragment targetFragment = (VehicleScanningFragment) getTargetFragment();
        return new AlertDialog.Builder(getActivity())
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> targetFragment
                        .turnIgnitionOffDialogAccepted())
                .setMessage(R.string.vehicle_scanning_turn_off_ignition)
                .create();
    }

    @Override public void onPause() {
        // Dismissing on every pause means the dialog never outlives the screen being backgrounded
        // or rotated.
        super.onPause();
        dismiss();
    }
}
