/*
 * Hosts VehicleScanningFragment and builds the ScanningComponent it injects from. The component
 * combines the application component, the activity module and a ScanningModule carrying the screen
 * and pairing targets. VehicleScanningActivity$$ExtraInjector fills those target fields from the
 * intent extras.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.scanning;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerScanningComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.ScanningComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ScanningModule;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.navigation.ScanningScreenTarget;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;

public class VehicleScanningActivity extends BaseActivity<ScanningComponent> {

    ScanningScreenTarget mScreenTarget;

    /**
     * Used when the launch intent has no pairingTarget extra.
     */
    PairingScreenTarget mPairingScreenTarget = PairingScreenTarget.VEHICLE_SELECTED;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the fragment manager restores the existing, retained fragment, so adding
        // another here would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new VehicleScanningFragment());
        }
    }

    @Override protected void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override protected ScanningComponent createComponent(ApplicationComponent component,
                                                          ActivityModule activityModule) {
        // The module takes the target values as they are when this runs, so the extras need to be
        // injected beforehand for mScreenTarget to be non-null.
        return DaggerScanningComponent.builder()
                .applicationComponent(component)
                .activityModule(activityModule)
                .scanningModule(new ScanningModule(mScreenTarget, mPairingScreenTarget))
                .build();
    }
}
