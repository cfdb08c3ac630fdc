/*
 * Builds VehicleMakePresenter instances for Dagger from three providers: a make-listing use case,
 * a pairing screen target and a vehicle. The constructor and the static create method only store
 * the providers. Nothing is fetched until get is called, and each get call reads every provider
 * once and returns a new presenter.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.make;

import co.renrorio.directed.directlink.data.interactor.vehicle.GetVehicleMakesUseCase;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleMakePresenter_Factory implements Factory<VehicleMakePresenter> {
  private final Provider<GetVehicleMakesUseCase> getVehicleMakesUseCaseProvider;

  private final Provider<PairingScreenTarget> pairingScreenTargetProvider;

  private final Provider<Vehicle> vehicleProvider;

  public VehicleMakePresenter_Factory(
      Provider<GetVehicleMakesUseCase> getVehicleMakesUseCaseProvider,
      Provider<PairingScreenTarget> pairingScreenTargetProvider,
      Provider<Vehicle> vehicleProvider) {
    this.getVehicleMakesUseCaseProvider = getVehicleMakesUseCaseProvider;
    this.pairingScreenTargetProvider = pairingScreenTargetProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public VehicleMakePresenter get() {
    // Arguments are read in the order of the VehicleMakePresenter constructor: use case, screen
    // target, then vehicle, so the two lists must change together.
    return new VehicleMakePresenter(
        getVehicleMakesUseCaseProvider.get(),
        pairingScreenTargetProvider.get(),
        vehicleProvider.get());
  }

  public static VehicleMakePresenter_Factory create(
      Provider<GetVehicleMakesUseCase> getVehicleMakesUseCaseProvider,
      Provider<PairingScreenTarget> pairingScreenTargetProvider,
      Provider<Vehicle> vehicleProvider) {
    return new VehicleMakePresenter_Factory(
        getVehicleMakesUseCaseProvider, pairingScreenTargetProvider, vehicleProvider);
  }
}
