/*
 * Dagger factory for the lock-start presenter. Each get call builds a new presenter from the
 * current Installation and Vehicle supplied by the two providers.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.lockstart;

import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationLockStartPresenter_Factory implements Factory<InstallationLockStartPresenter> {
  private final Provider<Installation> installationProvider;

  private final Provider<Vehicle> vehicleProvider;

  public InstallationLockStartPresenter_Factory(Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {  
    this.installationProvider = installationProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public InstallationLockStartPresenter get() {  
    // Both providers are read on every call, so their scopes decide whether presenters share the
    // same model objects.
    return new InstallationLockStartPresenter(installationProvider.get(), vehicleProvider.get());
  }

  /**
   * A static entry point that generated components use instead of calling the constructor.
   */
  public static InstallationLockStartPresenter_Factory create(Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {  
      return new InstallationLockStartPresenter_Factory(installationProvider, vehicleProvider);
  }
}
