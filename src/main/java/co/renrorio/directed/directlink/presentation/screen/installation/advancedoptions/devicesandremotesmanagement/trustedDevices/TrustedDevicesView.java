package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices;

import android.content.Context;

import co.renrorio.directardware.ngmm.whitelist.TrustedDevices;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

/**
 * Interface that represents a View in the presentation layer.
 * <p/>
 * Each method in the interface represents a distinct UI state.
 */
public interface TrustedDevicesView extends LoadDataView {

    /**
     * Update the list content view
     */
    void updateWhiteListResults(TrustedDevices trustedDevices);

    /**
     * Shown when the fetched white list is empty. The list itself is left unchanged.
     */
    void displayEmptyPhoneMessage();

    void dismissEmptyPhoneMessage();

    /**
     * Called once pairing mode is granted. The dialog closes on its own after a timeout.
     */
    void showUserPairingDelayDialog();


    /**
     * @return {@link Context}
     */
    @Override
    Context context();
}
