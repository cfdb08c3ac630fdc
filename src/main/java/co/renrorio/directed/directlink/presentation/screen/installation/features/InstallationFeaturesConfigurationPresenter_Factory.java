/*
 * Dagger factory for the features menu presenter: it keeps providers for the Installation and the
 * Vehicle, and on every get() it takes one value from each and builds a new presenter.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.features;

import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationFeaturesConfigurationPresenter_Factory implements Factory<InstallationFeaturesConfigurationPresenter> {
  private final Provider<Installation> installationProvider;
  private final Provider<Vehicle> vehicleProvider;

  public InstallationFeaturesConfigurationPresenter_Factory(Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {
    this.installationProvider = installationProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public InstallationFeaturesConfigurationPresenter get() {
    // Each call returns a new presenter instance, built from whatever Installation and Vehicle the
    // providers return at that moment.
    return new InstallationFeaturesConfigurationPresenter(installationProvider.get(), vehicleProvider.get());
  }

  public static InstallationFeaturesConfigurationPresenter_Factory create(Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {
      return new InstallationFeaturesConfigurationPresenter_Factory(installationProvider, vehicleProvider);
  }
}
