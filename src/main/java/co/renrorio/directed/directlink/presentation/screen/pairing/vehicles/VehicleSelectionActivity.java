/*
 * Hosts the vehicle selection screen. On a first start it adds a VehicleSelectionFragment to the
 * fragment container. It also builds a VehicleSelectionComponent whose module receives the
 * vehicle, the vehicle list and the pairing target read from the intent extras. The fragment later
 * takes its presenter from this component. The extra fields must therefore be filled before
 * createComponent reads them.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vehicles;

import android.os.Bundle;
import android.support.annotation.NonNull;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerVehicleSelectionComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.PersistentConnectionAware;
import co.renrorio.directed.directlink.presentation.internal.di.components.VehicleSelectionComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleSelectionModule;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;

import java.util.List;

public class VehicleSelectionActivity extends BaseActivity<VehicleSelectionComponent> implements PersistentConnectionAware {

    // Filled from the intent extras by VehicleSelectionActivity$$ExtraInjector.
    Vehicle mVehicle;

    List<Vehicle> mVehicles;

    PairingScreenTarget mPairingScreenTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is only added on a fresh start. After recreation the fragment manager
        // restores the existing retained fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new VehicleSelectionFragment());
        }
    }

    @Override
    protected void inject(@NonNull ApplicationComponent applicationComponent) {
        // Injects the activity itself through the application-wide component, not the screen
        // component built below.
        applicationComponent.inject(this);
    }

    @NonNull
    @Override
    protected VehicleSelectionComponent createComponent(@NonNull ApplicationComponent applicationComponent,
                                                        @NonNull ActivityModule activityModule) {
        // The three extra fields are handed to the module as they are when this runs, so null
        // fields reach the module unchanged.
        return DaggerVehicleSelectionComponent.builder()
                .applicationComponent(applicationComponent)
                .activityModule(activityModule)
                .vehicleSelectionModule(new VehicleSelectionModule(mVehicle, mVehicles, mPairingScreenTarget))
                .build();
    }

}
