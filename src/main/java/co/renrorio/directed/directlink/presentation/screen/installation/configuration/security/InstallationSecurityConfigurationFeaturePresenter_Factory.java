/*
 * Dagger factory for the security presenter: it keeps one provider for each constructor argument,
 * and on every get() it takes one value from each provider and builds a new presenter from them.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.security;

import co.renrorio.directed.directlink.data.interactor.installation.features.FilterSecurityFeaturesUseCase;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationSecurityConfigurationFeaturePresenter_Factory implements Factory<InstallationSecurityConfigurationFeaturePresenter> {
  private final Provider<FilterSecurityFeaturesUseCase> useCaseProvider;
  private final Provider<Installation> installationProvider;
  private final Provider<Vehicle> vehicleProvider;

  public InstallationSecurityConfigurationFeaturePresenter_Factory(Provider<FilterSecurityFeaturesUseCase> useCaseProvider, Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {
    this.useCaseProvider = useCaseProvider;
    this.installationProvider = installationProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public InstallationSecurityConfigurationFeaturePresenter get() {
    // Arguments go in the presenter constructor's order: use case, installation, vehicle. Swapping
    // providers of different types would not compile, but each call still creates a new presenter
    // instance.
    return new InstallationSecurityConfigurationFeaturePresenter(useCaseProvider.get(), installationProvider.get(), vehicleProvider.get());
  }

  public static InstallationSecurityConfigurationFeaturePresenter_Factory create(Provider<FilterSecurityFeaturesUseCase> useCaseProvider, Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {
      // Does nothing but call the constructor with the same three providers.
      return new InstallationSecurityConfigurationFeaturePresenter_Factory(useCaseProvider, installationProvider, vehicleProvider);
  }
}
