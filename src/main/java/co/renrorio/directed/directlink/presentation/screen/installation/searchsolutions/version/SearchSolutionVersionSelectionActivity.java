/*
 * Hosts the firmware-version selection fragment and builds the dependency component that fragment
 * uses from the two extras it receives, a vehicle and a wrapped firmware list. The component's
 * VehicleSolutionModule is given the vehicle and the unwrapped list, and the fragment's presenter
 * later receives them through injection.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version;

import android.os.Bundle;
import android.os.Parcelable;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerVehicleSolutionComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.VehicleSolutionComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleSolutionModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;

import com.f2prateek.dart.InjectExtra;

import java.util.List;

import org.parceler.Parcels;

public class SearchSolutionVersionSelectionActivity extends BaseActivity<VehicleSolutionComponent> {

    /**
     * createComponent reads both of these fields, so the extras must be injected before the
     * component is built.
     */
    @InjectExtra("vehicle") Vehicle mVehicle;
    @InjectExtra("firmwares") Parcelable mFirmwares;

    /**
     * Called when the activity is starting
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /**
         * If no instance of the fragment exists we add one
         */
        if (savedInstanceState == null) {
            // Only on a fresh start, because after recreation the framework restores the existing
            // fragment and adding another would duplicate it.
            addFragment(R.id.activity_fragment_container, new SearchSolutionVersionSelectionFragment());
        }
    }

    /**
     * Inject the dependencies
     */
    @Override
    protected void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected VehicleSolutionComponent createComponent(ApplicationComponent applicationComponent, ActivityModule activityModule) {
        // The firmware Parcelable is unwrapped into a raw List, so its element type goes unchecked
        // until the presenter takes it as List<Firmware>.
        return DaggerVehicleSolutionComponent.builder()
            .applicationComponent(applicationComponent)
            .activityModule(activityModule)
            .vehicleSolutionModule(new VehicleSolutionModule(mVehicle, (List) Parcels.unwrap(mFirmwares)))
            .build();
    }
}
