/*
 * Provides three values to activity-scoped injection: one selected vehicle, a list of vehicles and
 * a pairing screen target. The constructor checks all three for null in that order, so the first
 * missing one names itself in the exception.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;

import com.google.common.base.Preconditions;

import dagger.Module;
import dagger.Provides;

import java.util.List;

@Module
public class VehicleSelectionModule {
    private Vehicle mVehicle;
    private List<Vehicle> mVehicles;
    private PairingScreenTarget mPairingScreenTarget;

    public VehicleSelectionModule(Vehicle vehicle, List<Vehicle> vehicles,
                                  PairingScreenTarget pairingScreenTarget) {
        mVehicle = Preconditions.checkNotNull(vehicle, "Vehicle must be set.");
        // Only the list reference is checked; an empty list or null elements pass through
        // unchanged.
        mVehicles = Preconditions.checkNotNull(vehicles, "Vehicle list must be set.");
        mPairingScreenTarget = Preconditions.checkNotNull(
                pairingScreenTarget, "PairingScreenTarget must be set.");
    }

    @Provides @PerActivity
    public Vehicle provideVehicle() {
        return mVehicle;
    }

    @Provides @PerActivity
    public List<Vehicle> provideVehicles() {
        // Returns the stored list reference without copying it, so later changes made through
        // either reference are seen by both the caller and any injected consumer.
        return mVehicles;
    }

    @Provides @PerActivity
    public PairingScreenTarget providePairingScreenTarget() {
        return mPairingScreenTarget;
    }

}
