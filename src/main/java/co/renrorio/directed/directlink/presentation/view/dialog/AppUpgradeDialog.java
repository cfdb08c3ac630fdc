/*
 * Builds upgrade dialogs that back or outside touch cannot dismiss, whose Update button opens the
 * app's store listing through a market: URI. The required variant offers only Update; the
 * recommended variant reuses it and adds Cancel as the way out. Callers get a builder and must
 * create or show it themselves.
 */
package co.renrorio.directed.directlink.presentation.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import co.renrorio.directed.directlink.presentation.R;

/**
 * Builder for an alert dialog showing a version upgrade for the application.
 */
public class AppUpgradeDialog {

    /**
     * setCancelable(false) leaves the buttons as the only way to close the dialog; Update launches
     * the store without dismissing it.
     */
    public static AlertDialog.Builder getUpgradeRequiredAlertDialogBuilder(final Context context,
                                                                           final String upgradeMessage) {
        return new AlertDialog.Builder(context)
                .setMessage(upgradeMessage)
                .setCancelable(false)
                .setPositiveButton(R.string.update, (dialog, which) -> {
                    final Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                    marketIntent.setData(Uri.parse("market://details?id=com.norlera.android.directlink"));
                    context.startActivity(marketIntent);
                });
    }

    public static AlertDialog.Builder getUpgradeRecommendedAlertDialogBuilder(final Context context,
                                                                              final String upgradeMessage) {
        // Starts from the required builder, so it keeps non-cancelable behaviour and the Update
        // button and adds only Cancel.
        return getUpgradeRequiredAlertDialogBuilder(context, upgradeMessage)
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                });
    }

}
