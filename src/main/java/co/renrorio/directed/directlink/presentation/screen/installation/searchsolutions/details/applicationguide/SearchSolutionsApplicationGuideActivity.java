/*
 * Hosts the application guide fragment and builds the dependency component the fragment draws on.
 * The vehicle and firmware fields hold the extras delivered to this activity. createComponent
 * passes them into VehicleSolutionModule, so they must be filled before the component is built.
 * The fragment is added only on a fresh start, and after a restore the existing fragment is kept.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide;

import android.os.Bundle;

import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerVehicleSolutionComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.VehicleSolutionComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleSolutionModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;

public class SearchSolutionsApplicationGuideActivity extends BaseActivity<VehicleSolutionComponent> {
    /**
     * Package-private, so the extra injector in this package can assign these fields directly.
     */
    Vehicle mVehicle;
    Firmware mFirmware;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null savedInstanceState means the fragment manager has already restored the
        // fragment, and adding another here would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new SearchSolutionsApplicationGuideFragment());
        }
    }

    @Override protected void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override protected VehicleSolutionComponent createComponent(ApplicationComponent applicationComponent, ActivityModule activityModule) {
        return DaggerVehicleSolutionComponent.builder()
                .applicationComponent(applicationComponent)
                .activityModule(activityModule)
                .vehicleSolutionModule(new VehicleSolutionModule(mVehicle, mFirmware))
                .build();
    }
}
