/*
 * Hosts VehicleFirmwaresFragment, passing it the pairing target and reusing the parent
 * installation component, and publishes the extra keys and result code the fragment uses when it
 * returns a firmware selection to a caller.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.firmwares;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

import com.f2prateek.dart.InjectExtra;

import javax.annotation.Nullable;

public class VehicleFirmwaresActivity extends BaseInstallationActivity<InstallationComponent> {

    public static final String EXTRA_FIRMWARE_SELECTION = "vehicleFirmwareId";
    public static final String EXTRA_CONFIGURATION_FEATURES = "configurationFeatures";
    public static final int RESULT_CODE = 88;

    /**
     * Falls back to VEHICLE_SELECTED when no pairingScreenTarget extra is supplied, because the
     * injector only overwrites it with a non-null value.
     */
    @Nullable
    @InjectExtra PairingScreenTarget mPairingScreenTarget = PairingScreenTarget.VEHICLE_SELECTED;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment, so adding one here
        // again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, VehicleFirmwaresFragment.newInstance
                    (mPairingScreenTarget));
        }
    }

    @Override protected InstallationComponent createComponent(ApplicationComponent
                                                                      applicationComponent,
            InstallationComponent parentComponent, ActivityModule activityModule) {
        // Hands back the parent so the fragment's getComponent(InstallationComponent.class)
        // injects from the same component instance the parent provides.
        return parentComponent;
    }

}
