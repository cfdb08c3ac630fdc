/*
 * Builds VehicleNotePresenter instances for Dagger. Each get call takes a vehicle and an
 * installation from the two providers and passes them to the presenter's constructor. Whether
 * instances are shared therefore depends on those providers. create is a static shortcut for the
 * constructor.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.note;

import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleNotePresenter_Factory implements Factory<VehicleNotePresenter> {
  private final Provider<Vehicle> vehicleProvider;

  private final Provider<Installation> installationProvider;

  public VehicleNotePresenter_Factory(Provider<Vehicle> vehicleProvider,
      Provider<Installation> installationProvider) {
    this.vehicleProvider = vehicleProvider;
    this.installationProvider = installationProvider;
  }

  @Override
  public VehicleNotePresenter get() {
    return new VehicleNotePresenter(vehicleProvider.get(), installationProvider.get());
  }

  public static VehicleNotePresenter_Factory create(Provider<Vehicle> vehicleProvider,
      Provider<Installation> installationProvider) {
    return new VehicleNotePresenter_Factory(vehicleProvider, installationProvider);
  }
}
