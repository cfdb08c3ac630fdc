/*
 * Captures one Vehicle at construction, rejecting null, and provides that same object to
 * activity-scoped injection.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;

import com.google.common.base.Preconditions;

import dagger.Module;
import dagger.Provides;

@Module
public class VehicleModule {
    private Vehicle mVehicle;

    public VehicleModule(Vehicle vehicle) {
        // Failing here surfaces a missing vehicle while the module is constructed rather than when
        // the vehicle is injected.
        mVehicle = Preconditions.checkNotNull(vehicle, "Vehicle must be set.");
    }

    @Provides @PerActivity
    public Vehicle provideVehicle() {
        return mVehicle;
    }

}
