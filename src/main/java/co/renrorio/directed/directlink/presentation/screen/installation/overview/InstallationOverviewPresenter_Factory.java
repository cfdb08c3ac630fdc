/*
 * Builds InstallationOverviewPresenter instances by reading the installation, vehicle and feature
 * use case from their providers. Each get() reads every provider again and constructs a new
 * presenter, so whether the arguments are shared between presenters depends on how the providers
 * are scoped. create is a static shortcut for the constructor.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.overview;

import co.renrorio.directed.directlink.data.interactor.installation.features.GetFeaturesUseCase;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationOverviewPresenter_Factory implements Factory<InstallationOverviewPresenter> {
  /**
   * Providers are kept unresolved until get(), so each presenter receives whatever the providers
   * hand out at that moment.
   */
  private final Provider<Installation> installationProvider;

  private final Provider<Vehicle> vehicleProvider;

  private final Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider;

  public InstallationOverviewPresenter_Factory(Provider<Installation> installationProvider,
      Provider<Vehicle> vehicleProvider, Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider) {
    this.installationProvider = installationProvider;
    this.vehicleProvider = vehicleProvider;
    this.getFeaturesUseCaseProvider = getFeaturesUseCaseProvider;
  }

  @Override
  public InstallationOverviewPresenter get() {
    return new InstallationOverviewPresenter(installationProvider.get(), vehicleProvider.get(), getFeaturesUseCaseProvider.get());
  }

  public static InstallationOverviewPresenter_Factory create(Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider, Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider) {
    return new InstallationOverviewPresenter_Factory(installationProvider, vehicleProvider, getFeaturesUseCaseProvider);
  }
}
