/*
 * Dagger factory for the presenter. It keeps one provider for each constructor argument. Every
 * get() pulls a use case, an installation and a vehicle from those providers and passes them to
 * the presenter's constructor, so each call builds a new presenter. The static create method only
 * wraps the three providers in a new factory. Whether the arguments are shared instances depends
 * on how their providers are scoped.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.advancedoptionsmenu;

import co.renrorio.directed.directlink.data.interactor.installation.sensors.FetchShockSensorUseCase;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationAdvancedOptionsPresenter_Factory
    implements Factory<InstallationAdvancedOptionsPresenter> {
  private final Provider<FetchShockSensorUseCase> fetchShockSensorUseCaseProvider;

  private final Provider<Installation> installationProvider;

  private final Provider<Vehicle> vehicleProvider;

  public InstallationAdvancedOptionsPresenter_Factory(
      Provider<FetchShockSensorUseCase> fetchShockSensorUseCaseProvider,
      Provider<Installation> installationProvider,
      Provider<Vehicle> vehicleProvider) {
    this.fetchShockSensorUseCaseProvider = fetchShockSensorUseCaseProvider;
    this.installationProvider = installationProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public InstallationAdvancedOptionsPresenter get() {
    // The providers are queried in constructor order, use case, installation and then vehicle,
    // with one get() each per presenter built.
    return new InstallationAdvancedOptionsPresenter(
        fetchShockSensorUseCaseProvider.get(), installationProvider.get(), vehicleProvider.get());
  }

  public static InstallationAdvancedOptionsPresenter_Factory create(
      Provider<FetchShockSensorUseCase> fetchShockSensorUseCaseProvider,
      Provider<Installation> installationProvider,
      Provider<Vehicle> vehicleProvider) {
    return new InstallationAdvancedOptionsPresenter_Factory(
        fetchShockSensorUseCaseProvider, installationProvider, vehicleProvider);
  }
}
