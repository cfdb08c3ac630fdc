/*
 * Builds VehicleVinScannerPresenter instances for Dagger by taking one value from each of three
 * stored providers on every get() call. The providers are fixed at construction, and create() is a
 * static shortcut to the constructor with the same argument order.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vin;

import co.renrorio.directed.directlink.data.interactor.vehicle.GetVehicleByVinUseCase;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleVinScannerPresenter_Factory implements Factory<VehicleVinScannerPresenter> {
  private final Provider<GetVehicleByVinUseCase> getVehicleByVinUseCaseProvider;

  private final Provider<Vehicle> vehicleProvider;

  private final Provider<PairingScreenTarget> pairingScreenTargetProvider;

  public VehicleVinScannerPresenter_Factory(
      Provider<GetVehicleByVinUseCase> getVehicleByVinUseCaseProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<PairingScreenTarget> pairingScreenTargetProvider) {
    this.getVehicleByVinUseCaseProvider = getVehicleByVinUseCaseProvider;
    this.vehicleProvider = vehicleProvider;
    this.pairingScreenTargetProvider = pairingScreenTargetProvider;
  }

  @Override
  public VehicleVinScannerPresenter get() {
    // Every call asks each provider again, so whether presenters share the use case, vehicle and
    // target depends on how those providers are scoped. Argument order matches the presenter
    // constructor: use case, vehicle, then target.
    return new VehicleVinScannerPresenter(
        getVehicleByVinUseCaseProvider.get(),
        vehicleProvider.get(),
        pairingScreenTargetProvider.get());
  }

  public static VehicleVinScannerPresenter_Factory create(
      Provider<GetVehicleByVinUseCase> getVehicleByVinUseCaseProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<PairingScreenTarget> pairingScreenTargetProvider) {
    return new VehicleVinScannerPresenter_Factory(
        getVehicleByVinUseCaseProvider, vehicleProvider, pairingScreenTargetProvider);
  }
}
