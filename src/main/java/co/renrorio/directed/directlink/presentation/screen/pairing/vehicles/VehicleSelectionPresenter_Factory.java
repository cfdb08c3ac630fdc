/*
 * Builds a VehicleSelectionPresenter from three providers, taking one value from each provider on
 * every get call. The static create method only wraps the constructor.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vehicles;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class VehicleSelectionPresenter_Factory implements Factory<VehicleSelectionPresenter> {
  private final Provider<Vehicle> vehicleProvider;

  private final Provider<List<Vehicle>> vehiclesProvider;

  private final Provider<PairingScreenTarget> pairingScreenTargetProvider;

  public VehicleSelectionPresenter_Factory(
      Provider<Vehicle> vehicleProvider,
      Provider<List<Vehicle>> vehiclesProvider,
      Provider<PairingScreenTarget> pairingScreenTargetProvider) {
    this.vehicleProvider = vehicleProvider;
    this.vehiclesProvider = vehiclesProvider;
    this.pairingScreenTargetProvider = pairingScreenTargetProvider;
  }

  @Override
  public VehicleSelectionPresenter get() {
    // The providers are read in the constructor's parameter order: vehicle, vehicle list, then
    // pairing target.
    return new VehicleSelectionPresenter(
        vehicleProvider.get(), vehiclesProvider.get(), pairingScreenTargetProvider.get());
  }

  public static VehicleSelectionPresenter_Factory create(
      Provider<Vehicle> vehicleProvider,
      Provider<List<Vehicle>> vehiclesProvider,
      Provider<PairingScreenTarget> pairingScreenTargetProvider) {
    return new VehicleSelectionPresenter_Factory(
        vehicleProvider, vehiclesProvider, pairingScreenTargetProvider);
  }
}
