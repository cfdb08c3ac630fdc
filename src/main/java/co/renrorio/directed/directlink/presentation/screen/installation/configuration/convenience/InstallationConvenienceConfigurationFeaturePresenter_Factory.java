/*
 * Builds the convenience presenter for dependency injection. It keeps one provider per constructor
 * argument, and on each get() it pulls a use case, an installation and a vehicle and calls the
 * presenter's constructor with them. The static create method is a plain wrapper around the
 * constructor.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.convenience;

import co.renrorio.directed.directlink.data.interactor.installation.features.FilterConvenienceFeaturesUseCase;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationConvenienceConfigurationFeaturePresenter_Factory
    implements Factory<InstallationConvenienceConfigurationFeaturePresenter> {
  /**
   * Holds no instance itself; the provider decides whether the use case is shared.
   */
  private final Provider<FilterConvenienceFeaturesUseCase> useCaseProvider;

  private final Provider<Installation> installationProvider;

  private final Provider<Vehicle> vehicleProvider;

  public InstallationConvenienceConfigurationFeaturePresenter_Factory(
      Provider<FilterConvenienceFeaturesUseCase> useCaseProvider,
      Provider<Installation> installationProvider,
      Provider<Vehicle> vehicleProvider) {
    this.useCaseProvider = useCaseProvider;
    this.installationProvider = installationProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public InstallationConvenienceConfigurationFeaturePresenter get() {
    // Each call yields a new presenter; the providers are asked in constructor order: use case
    // first, then installation, then vehicle.
    return new InstallationConvenienceConfigurationFeaturePresenter(
        useCaseProvider.get(), installationProvider.get(), vehicleProvider.get());
  }

  public static InstallationConvenienceConfigurationFeaturePresenter_Factory create(
      Provider<FilterConvenienceFeaturesUseCase> useCaseProvider,
      Provider<Installation> installationProvider,
      Provider<Vehicle> vehicleProvider) {
    return new InstallationConvenienceConfigurationFeaturePresenter_Factory(
        useCaseProvider, installationProvider, vehicleProvider);
  }
}
