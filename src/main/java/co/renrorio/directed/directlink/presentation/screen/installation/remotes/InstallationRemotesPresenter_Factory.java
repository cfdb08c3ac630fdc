/*
 * Dagger factory for the presenter. On every call, get takes one use case, installation and
 * vehicle from the three providers and builds a new presenter with them. create is a static
 * shorthand for the constructor.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.remotes;

import co.renrorio.directed.directlink.data.interactor.installation.GetRemotesUseCase;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationRemotesPresenter_Factory implements Factory<InstallationRemotesPresenter> {
  /**
   * Providers are stored instead of values, so each dependency is fetched only when get runs.
   */
  private final Provider<GetRemotesUseCase> getRemotesUseCaseProvider;

  private final Provider<Installation> installationProvider;

  private final Provider<Vehicle> vehicleProvider;

  public InstallationRemotesPresenter_Factory(
      Provider<GetRemotesUseCase> getRemotesUseCaseProvider,
      Provider<Installation> installationProvider,
      Provider<Vehicle> vehicleProvider) {
    this.getRemotesUseCaseProvider = getRemotesUseCaseProvider;
    this.installationProvider = installationProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public InstallationRemotesPresenter get() {
    // Argument order matches the presenter constructor: use case, installation, vehicle.
    return new InstallationRemotesPresenter(getRemotesUseCaseProvider.get(), installationProvider.get(), vehicleProvider.get());
  }

  public static InstallationRemotesPresenter_Factory create(
      Provider<GetRemotesUseCase> getRemotesUseCaseProvider,
      Provider<Installation> installationProvider,
      Provider<Vehicle> vehicleProvider) {
    return new InstallationRemotesPresenter_Factory(getRemotesUseCaseProvider, installationProvider, vehicleProvider);
  }
}
