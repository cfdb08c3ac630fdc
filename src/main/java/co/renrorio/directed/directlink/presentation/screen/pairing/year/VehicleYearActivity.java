/*
 * Hosts VehicleYearFragment in the shared fragment container and supplies the PairingComponent
 * that the fragment injects itself from. The component combines the installation component, the
 * activity module and a PairingModule wrapping mPairingScreenTarget, the field filled from the
 * launching Intent's extra.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.year;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerPairingComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.PairingComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.PairingModule;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

public class VehicleYearActivity extends BaseInstallationActivity<PairingComponent> {
    /**
     * Package-private so VehicleYearActivity$$ExtraInjector in the same package can assign it.
     */
    PairingScreenTarget mPairingScreenTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is added only on a fresh start; after recreation Android restores the
        // existing fragment, so a second copy is not stacked.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new VehicleYearFragment());
        }
    }

    @Override
    protected PairingComponent createComponent(
        ApplicationComponent applicationComponent,
        InstallationComponent installationComponent,
        ActivityModule activityModule) {
        // mPairingScreenTarget must already be set here, or PairingModule is given null.
        return DaggerPairingComponent.builder()
            .installationComponent(installationComponent)
            .activityModule(activityModule)
            .pairingModule(new PairingModule(mPairingScreenTarget))
            .build();
    }
}
