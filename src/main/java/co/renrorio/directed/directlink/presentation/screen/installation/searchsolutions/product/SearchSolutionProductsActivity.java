/*
 * Hosts the solution products fragment and builds this screen's dependency component from the
 * vehicle and firmware map passed in the intent. The base activity drives the flow: inject and
 * createComponent are hooks it calls, and the fragment later fetches the component to inject its
 * presenter. Both fields must be filled before createComponent runs, because their values are
 * handed to the module at that point.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product;

import android.os.Bundle;

import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.solution.Solution;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerVehicleSolutionComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.VehicleSolutionComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleSolutionModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;

import java.util.LinkedHashMap;
import java.util.List;

public class SearchSolutionProductsActivity extends BaseActivity<VehicleSolutionComponent> {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new SearchSolutionProductsFragment());
        }
    }

    // Filled from the intent extras by SearchSolutionProductsActivity$$ExtraInjector
    Vehicle mVehicle;
    LinkedHashMap<Solution, List<Firmware>> mFirmwaresBySolution;

    @Override
    protected void inject(final ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    protected VehicleSolutionComponent createComponent(final ApplicationComponent applicationComponent,
                                                       final ActivityModule activityModule) {
        // The module gets the intent values here, so the presenter built from this component sees
        // exactly this vehicle and map.
        return DaggerVehicleSolutionComponent.builder()
                .applicationComponent(applicationComponent)
                .activityModule(activityModule)
                .vehicleSolutionModule(new VehicleSolutionModule(mVehicle, mFirmwaresBySolution))
                .build();
    }
}
