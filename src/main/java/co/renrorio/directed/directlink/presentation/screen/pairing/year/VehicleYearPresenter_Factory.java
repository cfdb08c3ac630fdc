/*
 * Creates VehicleYearPresenter instances for Dagger, taking a fresh value from each of its three
 * providers on every get(); create() is a static shortcut to the constructor.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.year;

import co.renrorio.directed.directlink.data.interactor.vehicle.GetVehicleYearsUseCase;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleYearPresenter_Factory implements Factory<VehicleYearPresenter> {
  private final Provider<GetVehicleYearsUseCase> getVehicleYearsUseCaseProvider;

  private final Provider<PairingScreenTarget> pairingScreenTargetProvider;

  private final Provider<Vehicle> vehicleProvider;

  public VehicleYearPresenter_Factory(
      Provider<GetVehicleYearsUseCase> getVehicleYearsUseCaseProvider,
      Provider<PairingScreenTarget> pairingScreenTargetProvider,
      Provider<Vehicle> vehicleProvider) {
    this.getVehicleYearsUseCaseProvider = getVehicleYearsUseCaseProvider;
    this.pairingScreenTargetProvider = pairingScreenTargetProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public VehicleYearPresenter get() {
    // Order must match the presenter constructor: use case, pairing target, then vehicle, unlike
    // the vehicle-before-target order of the VIN scanner factory. get() always constructs a new
    // presenter, so any reuse per activity comes from the component wrapping this factory.
    return new VehicleYearPresenter(
        getVehicleYearsUseCaseProvider.get(),
        pairingScreenTargetProvider.get(),
        vehicleProvider.get());
  }

  public static VehicleYearPresenter_Factory create(
      Provider<GetVehicleYearsUseCase> getVehicleYearsUseCaseProvider,
      Provider<PairingScreenTarget> pairingScreenTargetProvider,
      Provider<Vehicle> vehicleProvider) {
    return new VehicleYearPresenter_Factory(
        getVehicleYearsUseCaseProvider, pairingScreenTargetProvider, vehicleProvider);
  }
}
