/*
 * Builds InstallationFlashSuccessPresenter objects for Dagger. get() passes a connection manager
 * and an update-favorite use case from their providers into the constructor, then sets the
 * installation and vehicle fields through the members injector's static setters. Each get() call
 * asks every provider again, so whether instances are shared depends on how those providers are
 * scoped. create() only wraps four providers. newInstallationFlashSuccessPresenter builds a
 * presenter from ready objects and leaves mInstallation and mVehicle unset.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess;

import co.renrorio.directed.directlink.data.interactor.installation.UpdateFavoriteInstallationUseCase;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationFlashSuccessPresenter_Factory
    implements Factory<InstallationFlashSuccessPresenter> {
  private final Provider<NgmmDeviceConnectionManager> connectionManagerProvider;

  private final Provider<UpdateFavoriteInstallationUseCase> updateFavoriteInstallationUseCaseProvider;

  /**
   * The installation and vehicle providers supply values that are written into presenter fields
   * after construction, not passed as constructor arguments.
   */
  private final Provider<Installation> mInstallationProvider;

  private final Provider<Vehicle> mVehicleProvider;

  public InstallationFlashSuccessPresenter_Factory(
      Provider<NgmmDeviceConnectionManager> connectionManagerProvider,
      Provider<UpdateFavoriteInstallationUseCase> updateFavoriteInstallationUseCaseProvider,
      Provider<Installation> mInstallationProvider,
      Provider<Vehicle> mVehicleProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.updateFavoriteInstallationUseCaseProvider = updateFavoriteInstallationUseCaseProvider;
    this.mInstallationProvider = mInstallationProvider;
    this.mVehicleProvider = mVehicleProvider;
  }

  @Override
  public InstallationFlashSuccessPresenter get() {
    // Constructor arguments come first, because field injection needs an existing instance.
    InstallationFlashSuccessPresenter instance =
        new InstallationFlashSuccessPresenter(
            connectionManagerProvider.get(), updateFavoriteInstallationUseCaseProvider.get());
    // Field injection runs after the constructor, so the presenter's constructor cannot see
    // mInstallation or mVehicle; both are set before get() returns.
    InstallationFlashSuccessPresenter_MembersInjector.injectMInstallation(
        instance, mInstallationProvider.get());
    InstallationFlashSuccessPresenter_MembersInjector.injectMVehicle(
        instance, mVehicleProvider.get());
    return instance;
  }

  public static InstallationFlashSuccessPresenter_Factory create(
      Provider<NgmmDeviceConnectionManager> connectionManagerProvider,
      Provider<UpdateFavoriteInstallationUseCase> updateFavoriteInstallationUseCaseProvider,
      Provider<Installation> mInstallationProvider,
      Provider<Vehicle> mVehicleProvider) {
    return new InstallationFlashSuccessPresenter_Factory(
        connectionManagerProvider,
        updateFavoriteInstallationUseCaseProvider,
        mInstallationProvider,
        mVehicleProvider);
  }

  /**
   * Only constructor dependencies are applied here. The caller must set mInstallation and
   * mVehicle, for example through the members injector, before the presenter uses them.
   */
  public static InstallationFlashSuccessPresenter newInstallationFlashSuccessPresenter(
      NgmmDeviceConnectionManager connectionManager,
      UpdateFavoriteInstallationUseCase updateFavoriteInstallationUseCase) {
    return new InstallationFlashSuccessPresenter(
        connectionManager, updateFavoriteInstallationUseCase);
  }
}
