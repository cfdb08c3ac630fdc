/*
 * Hosts the solution details screen for one vehicle and firmware, which arrive as required intent
 * extras. It builds a VehicleSolutionComponent whose module carries those two values, so objects
 * provided by that component can receive them, and it adds the details fragment on first creation.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerVehicleSolutionComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.VehicleSolutionComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleSolutionModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;

import com.f2prateek.dart.InjectExtra;

public class SearchSolutionsDetailsActivity extends BaseActivity<VehicleSolutionComponent> {

    @InjectExtra("vehicle")
    Vehicle mVehicle;

    @InjectExtra("firmware")
    Firmware mFirmware;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            final Fragment fragment = new SearchSolutionsDetailsFragment();
            addFragment(R.id.activity_fragment_container, fragment);
        }
    }

    @Override
    protected void inject(ApplicationComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected VehicleSolutionComponent createComponent(ApplicationComponent appComponent, ActivityModule activityModule) {
        // mVehicle and mFirmware are read here, so the extras must already be injected when this
        // runs; otherwise the module is built with nulls.
        return DaggerVehicleSolutionComponent.builder()
                .applicationComponent(appComponent)
                .activityModule(activityModule)
                .vehicleSolutionModule(new VehicleSolutionModule(mVehicle, mFirmware))
                .build();
    }
}
