/*
 * Shows a one-button alert with an error message, given as text or as a string resource,
 * immediately on the given activity.
 */
package co.renrorio.directed.directlink.presentation.view.dialog;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import co.renrorio.directed.directlink.presentation.R;

import com.google.common.base.Preconditions;

/**
 * Prebuilt error dialog.
 */
public final class ErrorDialog {

    private ErrorDialog() {
        // Prevent object instance creation.
    }

    /**
     * Resolves the resource through the activity, then delegates to the String overload.
     */
    public static void show(@NonNull Activity context, int messageResId) {
        Preconditions.checkNotNull(context, "Context must be set.");

        show(context, context.getString(messageResId));
    }

    public static void show(@NonNull Activity context, @NonNull String message) {
        Preconditions.checkNotNull(context, "Context must be set.");

        // A null listener on the OK button only closes the dialog; the dialog is shown at once,
        // not returned.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_ok, null)
                .show();
    }

}
