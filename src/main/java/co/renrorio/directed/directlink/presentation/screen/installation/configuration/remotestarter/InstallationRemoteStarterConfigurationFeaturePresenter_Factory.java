/*
 * Dagger factory for the remote starter presenter. It keeps a provider for each of the three
 * constructor arguments and builds a new presenter from fresh provider values on every get. create
 * is a static shorthand for the constructor.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.remotestarter;

import co.renrorio.directed.directlink.data.interactor.installation.features.FilterRemoteStarterFeaturesUseCase;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationRemoteStarterConfigurationFeaturePresenter_Factory implements Factory<InstallationRemoteStarterConfigurationFeaturePresenter> {
  /**
   * One provider for each presenter constructor parameter, in the same order.
   */
  private final Provider<FilterRemoteStarterFeaturesUseCase> useCaseProvider;
  private final Provider<Installation> installationProvider;
  private final Provider<Vehicle> vehicleProvider;

  public InstallationRemoteStarterConfigurationFeaturePresenter_Factory(Provider<FilterRemoteStarterFeaturesUseCase> useCaseProvider, Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {
    this.useCaseProvider = useCaseProvider;
    this.installationProvider = installationProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public InstallationRemoteStarterConfigurationFeaturePresenter get() {
    // No caching: each call constructs a separate presenter, and any reuse depends on the scoping
    // applied around this factory.
    return new InstallationRemoteStarterConfigurationFeaturePresenter(useCaseProvider.get(), installationProvider.get(), vehicleProvider.get());
  }

  public static InstallationRemoteStarterConfigurationFeaturePresenter_Factory create(Provider<FilterRemoteStarterFeaturesUseCase> useCaseProvider, Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {
    return new InstallationRemoteStarterConfigurationFeaturePresenter_Factory(useCaseProvider, installationProvider, vehicleProvider);
  }
}
