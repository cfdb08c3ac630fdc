/*
 * Creates VehicleModelPresenter instances for Dagger from three providers: the model-listing use
 * case, the pairing screen target and the vehicle. Providers are only stored by the constructor or
 * create. Each get call reads every provider once, in constructor order, and returns a new
 * presenter. Whether screens share one vehicle therefore depends on how the vehicle provider is
 * scoped.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.model;

import co.renrorio.directed.directlink.data.interactor.vehicle.GetVehicleModelsUseCase;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleModelPresenter_Factory implements Factory<VehicleModelPresenter> {
  private final Provider<GetVehicleModelsUseCase> getVehicleModelsUseCaseProvider;

  private final Provider<PairingScreenTarget> pairingScreenTargetProvider;

  private final Provider<Vehicle> vehicleProvider;

  public VehicleModelPresenter_Factory(
      Provider<GetVehicleModelsUseCase> getVehicleModelsUseCaseProvider,
      Provider<PairingScreenTarget> pairingScreenTargetProvider,
      Provider<Vehicle> vehicleProvider) {
    this.getVehicleModelsUseCaseProvider = getVehicleModelsUseCaseProvider;
    this.pairingScreenTargetProvider = pairingScreenTargetProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public VehicleModelPresenter get() {
    // The argument order must match the VehicleModelPresenter constructor: use case, screen
    // target, then vehicle.
    return new VehicleModelPresenter(
        getVehicleModelsUseCaseProvider.get(),
        pairingScreenTargetProvider.get(),
        vehicleProvider.get());
  }

  public static VehicleModelPresenter_Factory create(
      Provider<GetVehicleModelsUseCase> getVehicleModelsUseCaseProvider,
      Provider<PairingScreenTarget> pairingScreenTargetProvider,
      Provider<Vehicle> vehicleProvider) {
    return new VehicleModelPresenter_Factory(
        getVehicleModelsUseCaseProvider, pairingScreenTargetProvider, vehicleProvider);
  }
}
