/*
 * Creates a WriteInstallationPresenter from three providers, for installation, vehicle and battery
 * check. The providers are stored when the factory is built and read only when get is called, so
 * every get produces a new presenter from whatever the providers return at that moment.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.write;

import co.renrorio.directed.directlink.data.interactor.installation.battery.IsBatteryLowUseCase;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WriteInstallationPresenter_Factory implements Factory<WriteInstallationPresenter> {
  private final Provider<Installation> installationProvider;
  private final Provider<Vehicle> vehicleProvider;
  private final Provider<IsBatteryLowUseCase> isBatteryLowUseCaseProvider;

  public WriteInstallationPresenter_Factory(Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider, Provider<IsBatteryLowUseCase> isBatteryLowUseCaseProvider) {
    this.installationProvider = installationProvider;
    this.vehicleProvider = vehicleProvider;
    this.isBatteryLowUseCaseProvider = isBatteryLowUseCaseProvider;
  }

  @Override
  public WriteInstallationPresenter get() {
    // The arguments follow the presenter constructor's order: installation, vehicle, then the
    // battery use case.
    return new WriteInstallationPresenter(installationProvider.get(), vehicleProvider.get(), isBatteryLowUseCaseProvider.get());
  }

  public static WriteInstallationPresenter_Factory create(Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider, Provider<IsBatteryLowUseCase> isBatteryLowUseCaseProvider) {
    // This static helper just forwards to the constructor and lets callers create the factory
    // without naming the class.
    return new WriteInstallationPresenter_Factory(installationProvider, vehicleProvider, isBatteryLowUseCaseProvider);
  }
}
