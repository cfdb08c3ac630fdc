/*
 * Builds transmission presenters for Dagger from providers of the installation and the vehicle.
 * Each get call creates a new presenter, taking one value from each provider at that moment.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.transmission;

import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleTransmissionPresenter_Factory implements Factory<VehicleTransmissionPresenter> {
  private final Provider<Installation> installationProvider;

  private final Provider<Vehicle> vehicleProvider;

  public VehicleTransmissionPresenter_Factory(
      Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {
    this.installationProvider = installationProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public VehicleTransmissionPresenter get() {
    // The installation is fetched before the vehicle, in the presenter constructor's parameter
    // order; the constructor reads the installation's sensor compatibility immediately.
    return new VehicleTransmissionPresenter(installationProvider.get(), vehicleProvider.get());
  }

  public static VehicleTransmissionPresenter_Factory create(
      Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {
    return new VehicleTransmissionPresenter_Factory(installationProvider, vehicleProvider);
  }
}
