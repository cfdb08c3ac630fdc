/*
 * Hosts the transmission-choice fragment and supplies the installation component it injects from.
 * A new fragment is added only on first creation. When the activity is started for a result, the
 * fragment finishes it with RESULT_CODE and the chosen transmission under
 * EXTRA_VEHICLE_TRANSMISSION.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.transmission;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

/**
 * Small wrapper around fragment to provide Dagger components.
 */
public class VehicleTransmissionActivity extends BaseInstallationActivity<InstallationComponent> {
    /**
     * Result code the fragment passes to setResult along with the chosen transmission.
     */
    public static final int RESULT_CODE = 91;
    public static final String EXTRA_VEHICLE_TRANSMISSION = "VehicleTransmissionActivity.vehicleTransmission";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With a saved state the fragment manager restores the existing fragment, so adding
        // another would stack a second copy.
        if (savedInstanceState == null) {
            VehicleTransmissionFragment fragment = new VehicleTransmissionFragment();
            addFragment(R.id.activity_fragment_container, fragment);
        }
    }

    /**
     * Returns the given installation component unchanged, so injection uses it rather than a newly
     * built component.
     */
    @Override
    protected InstallationComponent createComponent(ApplicationComponent applicationComponent, InstallationComponent installationComponent, ActivityModule activityModule) {
        return installationComponent;
    }
}
