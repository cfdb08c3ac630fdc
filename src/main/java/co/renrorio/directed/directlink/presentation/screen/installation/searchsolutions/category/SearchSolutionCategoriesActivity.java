/*
 * Hosts the solution category screen for one vehicle. The vehicle arrives as an intent extra in
 * mVehicle and is passed to a VehicleModule when the activity's VehicleComponent is built. That
 * component is how the fragment and its presenter receive the vehicle through injection. The
 * fragment is added only on a fresh start, because after recreation the fragment manager restores
 * the existing one.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category;

import android.os.Bundle;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerVehicleComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.VehicleComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;

/**
 * Activity which handles searching for solutions of the given type.
 */
public class SearchSolutionCategoriesActivity extends BaseActivity<VehicleComponent> {

    /**
     * Filled from the "vehicle" extra by the extra injector and read by createComponent to build
     * the VehicleModule.
     */
    Vehicle mVehicle;

    @Override
    protected void onCreate( final Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        if( savedInstanceState == null ) {
            addFragment( R.id.activity_fragment_container, new SearchSolutionCategoriesFragment() );
        }
    }

    @Override
    protected void inject( final ApplicationComponent applicationComponent ) {
        applicationComponent.inject( this );
    }

    @Override
    protected VehicleComponent createComponent( final ApplicationComponent applicationComponent,
                                                final ActivityModule activityModule ) {
        return DaggerVehicleComponent.builder()
                .applicationComponent( applicationComponent )
                .activityModule( activityModule )
                .vehicleModule( new VehicleModule( mVehicle ) )
                .build();
    }
}
