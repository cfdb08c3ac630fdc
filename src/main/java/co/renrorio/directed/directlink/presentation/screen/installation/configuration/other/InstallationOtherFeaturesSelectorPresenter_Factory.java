/*
 * Creates InstallationOtherFeaturesSelectorPresenter instances for Dagger. Each get call pulls an
 * installation and a vehicle from their providers and constructs a new presenter; nothing here
 * caches the result.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other;

import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationOtherFeaturesSelectorPresenter_Factory implements Factory<InstallationOtherFeaturesSelectorPresenter> {
  private final Provider<Installation> installationProvider;

  private final Provider<Vehicle> vehicleProvider;

  public InstallationOtherFeaturesSelectorPresenter_Factory(Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {
    this.installationProvider = installationProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public InstallationOtherFeaturesSelectorPresenter get() {
    // Providers are read in the constructor's argument order, installation first and vehicle
    // second.
    return new InstallationOtherFeaturesSelectorPresenter(installationProvider.get(), vehicleProvider.get());
  }

  public static InstallationOtherFeaturesSelectorPresenter_Factory create(Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {
    return new InstallationOtherFeaturesSelectorPresenter_Factory(installationProvider, vehicleProvider);
  }
}
