/*
 * Hosts the vehicle model screen. It holds the pairing screen target from the launching intent,
 * with VEHICLE_SELECTED as the default. On first creation it adds a VehicleModelFragment. It also
 * builds the PairingComponent from the installation component, the activity module and a
 * PairingModule that receives that target.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.model;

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

import com.f2prateek.dart.InjectExtra;

import javax.annotation.Nullable;

public class VehicleModelActivity extends BaseInstallationActivity<PairingComponent> {
    @Nullable
    @InjectExtra
    PairingScreenTarget mPairingScreenTarget;

    public VehicleModelActivity() {
        // This default stays in place when the intent has no target, because the extra injector
        // only overwrites the field with a non-null extra.
        mPairingScreenTarget = PairingScreenTarget.VEHICLE_SELECTED;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null savedInstanceState means the fragment is restored by the fragment manager, so
        // adding one here would create a duplicate.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new VehicleModelFragment());
        }
    }

    @Override
    protected PairingComponent createComponent(ApplicationComponent applicationComponent,
            InstallationComponent installationComponent, ActivityModule activityModule) {
        return DaggerPairingComponent.builder()
                .installationComponent(installationComponent)
                .activityModule(activityModule)
                .pairingModule(new PairingModule(mPairingScreenTarget))
                .build();
    }
}
