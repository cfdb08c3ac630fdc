/*
 * Dagger Factory that builds an InstallationFlashPresenter from four providers: installation,
 * vehicle, the write use case and the Key2Go status use case. Each call to get asks every provider
 * for a value, in the order of the presenter's constructor parameters, and returns a new
 * presenter. create is a static shortcut to the constructor and takes the same four providers.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.flashing;

import co.renrorio.directed.directlink.data.interactor.installation.WriteInstallationUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.key2go.GetKey2GoReadyStatusUseCase;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationFlashPresenter_Factory implements Factory<InstallationFlashPresenter> {
  private final Provider<Installation> installationProvider;
  private final Provider<Vehicle> vehicleProvider;
  private final Provider<WriteInstallationUseCase> writeInstallationUseCaseProvider;

  private final Provider<GetKey2GoReadyStatusUseCase> statusUseCaseProvider;

  public InstallationFlashPresenter_Factory(Provider<Installation> installationProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<WriteInstallationUseCase> writeInstallationUseCaseProvider,
      Provider<GetKey2GoReadyStatusUseCase> statusUseCaseProvider) {
    this.installationProvider = installationProvider;
    this.vehicleProvider = vehicleProvider;
    this.writeInstallationUseCaseProvider = writeInstallationUseCaseProvider;

    this.statusUseCaseProvider = statusUseCaseProvider;
  }

  @Override
  public InstallationFlashPresenter get() {
    // The providers are asked at each get call, not when the factory is built. Each call therefore
    // yields a separate presenter built from whatever the providers supply at that moment.
    return new InstallationFlashPresenter(
        installationProvider.get(),
        vehicleProvider.get(),
        writeInstallationUseCaseProvider.get(),
        statusUseCaseProvider.get());
  }

  /**
   * Takes the same providers in the same order as the constructor and simply forwards them to it.
   */
  public static InstallationFlashPresenter_Factory create(
      Provider<Installation> installationProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<WriteInstallationUseCase> writeInstallationUseCaseProvider,
      Provider<GetKey2GoReadyStatusUseCase> statusUseCaseProvider) {
    return new InstallationFlashPresenter_Factory(installationProvider, vehicleProvider, writeInstallationUseCaseProvider, statusUseCaseProvider);
  }
}
