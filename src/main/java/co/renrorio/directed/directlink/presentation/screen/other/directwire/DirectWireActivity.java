/*
 * Hosts the direct wire screen for one vehicle. The vehicle arrives as a required intent extra, is
 * passed into VehicleModule when the VehicleComponent is built, and reaches the presenter through
 * that component. On first creation the activity adds a DirectWireFragment, which injects itself
 * from this component.
 */
package co.renrorio.directed.directlink.presentation.screen.other.directwire;

import android.os.Bundle;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerVehicleComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.VehicleComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;

import com.f2prateek.dart.InjectExtra;

public class DirectWireActivity extends BaseActivity<VehicleComponent> {

    /**
     * Filled from the vehicle extra by the extra injector; it must be set before createComponent
     * runs, otherwise VehicleModule receives null.
     */
    @InjectExtra("vehicle")
    Vehicle mVehicle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on restore, so the fragment manager's restored fragment is not duplicated.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new DirectWireFragment());
        }
    }

    @Override
    protected void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    protected VehicleComponent createComponent(ApplicationComponent applicationComponent, ActivityModule activityModule) {
        return DaggerVehicleComponent.builder()
                .applicationComponent(applicationComponent)
                .activityModule(activityModule)
                .vehicleModule(new VehicleModule(mVehicle))
                .build();
    }
}
