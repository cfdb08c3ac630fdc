/*
 * Lets Dagger build InstallationSmartStartPresenter from four providers, one for each constructor
 * argument. Each get call asks every provider for a value and builds a new presenter. Whether
 * presenters share an installation or vehicle therefore depends on how those providers are scoped.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.smartstart;

import co.renrorio.directed.directlink.data.interactor.installation.GetTempSensorsUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.features.GetFeaturesUseCase;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationSmartStartPresenter_Factory implements Factory<InstallationSmartStartPresenter> {
  /**
   * Providers are stored unresolved and are asked for their values only when get runs, not when
   * the factory is built.
   */
  private final Provider<Installation> installationProvider;

  private final Provider<Vehicle> vehicleProvider;

  private final Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider;

  private final Provider<GetTempSensorsUseCase> getTempSensorsUseCaseProvider;

  public InstallationSmartStartPresenter_Factory(
      Provider<Installation> installationProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider,
      Provider<GetTempSensorsUseCase> getTempSensorsUseCaseProvider) {
    this.installationProvider = installationProvider;
    this.vehicleProvider = vehicleProvider;
    this.getFeaturesUseCaseProvider = getFeaturesUseCaseProvider;
    this.getTempSensorsUseCaseProvider = getTempSensorsUseCaseProvider;
  }

  @Override
  public InstallationSmartStartPresenter get() {
    return new InstallationSmartStartPresenter(
        installationProvider.get(),
        vehicleProvider.get(),
        getFeaturesUseCaseProvider.get(),
        getTempSensorsUseCaseProvider.get());
  }

  /**
   * Static entry point that only wraps the four providers and does no work until get is called.
   */
  public static InstallationSmartStartPresenter_Factory create(
      Provider<Installation> installationProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider,
      Provider<GetTempSensorsUseCase> getTempSensorsUseCaseProvider) {
    return new InstallationSmartStartPresenter_Factory(
        installationProvider,
        vehicleProvider,
        getFeaturesUseCaseProvider,
        getTempSensorsUseCaseProvider);
  }
}
