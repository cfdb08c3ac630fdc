/*
 * Creates a VehicleFirmwaresPresenter for Dagger from four Providers, one for each constructor
 * argument, in the constructor's parameter order.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.firmwares;

import co.renrorio.directed.directlink.data.interactor.device.GetFirmwaresUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.features.GetFeaturesUseCase;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleFirmwaresPresenter_Factory implements Factory<VehicleFirmwaresPresenter> {
  private final Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider;
  private final Provider<GetFirmwaresUseCase> getFirmwaresUseCaseProvider;
  private final Provider<Installation> installationProvider;
  private final Provider<Vehicle> vehicleProvider;

  public VehicleFirmwaresPresenter_Factory(Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider, Provider<GetFirmwaresUseCase> getFirmwaresUseCaseProvider, Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {
    this.getFeaturesUseCaseProvider = getFeaturesUseCaseProvider;
    this.getFirmwaresUseCaseProvider = getFirmwaresUseCaseProvider;
    this.installationProvider = installationProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override 
  public VehicleFirmwaresPresenter get() {  
    // Each call to get pulls a fresh value from every provider and builds a new presenter, so
    // whether the use cases, installation and vehicle are shared depends on how the providers are
    // scoped. The argument order must match the presenter constructor, which takes the features
    // use case first.
    return new VehicleFirmwaresPresenter(getFeaturesUseCaseProvider.get(), getFirmwaresUseCaseProvider.get(), installationProvider.get(), vehicleProvider.get());
  }

  public static VehicleFirmwaresPresenter_Factory create(Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider, Provider<GetFirmwaresUseCase> getFirmwaresUseCaseProvider, Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {  
      // Static entry point that only stores the providers; nothing is resolved until get is
      // called.
      return new VehicleFirmwaresPresenter_Factory(getFeaturesUseCaseProvider, getFirmwaresUseCaseProvider, installationProvider, vehicleProvider);
  }
}
