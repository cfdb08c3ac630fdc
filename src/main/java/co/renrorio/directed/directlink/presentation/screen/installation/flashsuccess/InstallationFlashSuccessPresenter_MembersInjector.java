/*
 * Sets the installation and vehicle fields of an existing InstallationFlashSuccessPresenter from
 * two providers. injectMembers reads each provider once per call and writes installation before
 * vehicle. The static setters assign the value directly, and the presenter factory calls them
 * after construction.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess;

import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationFlashSuccessPresenter_MembersInjector
    implements MembersInjector<InstallationFlashSuccessPresenter> {
  private final Provider<Installation> mInstallationProvider;

  private final Provider<Vehicle> mVehicleProvider;

  public InstallationFlashSuccessPresenter_MembersInjector(
      Provider<Installation> mInstallationProvider, Provider<Vehicle> mVehicleProvider) {
    this.mInstallationProvider = mInstallationProvider;
    this.mVehicleProvider = mVehicleProvider;
  }

  public static MembersInjector<InstallationFlashSuccessPresenter> create(
      Provider<Installation> mInstallationProvider, Provider<Vehicle> mVehicleProvider) {
    return new InstallationFlashSuccessPresenter_MembersInjector(
        mInstallationProvider, mVehicleProvider);
  }

  @Override
  public void injectMembers(InstallationFlashSuccessPresenter instance) {
    // Each call fetches values from the providers again, so injecting twice can replace the
    // objects set earlier.
    injectMInstallation(instance, mInstallationProvider.get());
    injectMVehicle(instance, mVehicleProvider.get());
  }

  /**
   * Writes the package-visible field directly; a null value is stored as is, with no check.
   */
  public static void injectMInstallation(
      InstallationFlashSuccessPresenter instance, Installation mInstallation) {
    instance.mInstallation = mInstallation;
  }

  public static void injectMVehicle(InstallationFlashSuccessPresenter instance, Vehicle mVehicle) {
    instance.mVehicle = mVehicle;
  }
}
