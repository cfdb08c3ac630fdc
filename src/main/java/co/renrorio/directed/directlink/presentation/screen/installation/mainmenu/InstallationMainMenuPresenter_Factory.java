/*
 * Creates InstallationMainMenuPresenter for Dagger from seven providers, one for each constructor
 * argument. The providers are stored when the factory is built and queried only inside get(). Each
 * get() therefore builds a new presenter from whatever instances the providers return at that
 * moment. create is a static shorthand for the constructor.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.mainmenu;

import co.renrorio.directed.directlink.data.interactor.device.ResetDeviceUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.EditInstallationUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.key2go.DeleteKey2GoLogsUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.key2go.GetKey2GoCompletionStatusUseCase;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationMainMenuPresenter_Factory implements Factory<InstallationMainMenuPresenter> {
  /**
   * Each provider supplies the presenter constructor argument of the same type; no provider is
   * queried until get() runs.
   */
  private final Provider<Installation> installationProvider;

  private final Provider<NgmmDeviceConnectionManager> connectionManagerProvider;

  private final Provider<GetKey2GoCompletionStatusUseCase> getKey2GoCompletionStatusUseCaseProvider;

  private final Provider<DeleteKey2GoLogsUseCase> deleteKey2GoLogsUseCaseProvider;

  private final Provider<ResetDeviceUseCase> resetDeviceUseCaseProvider;

  private final Provider<EditInstallationUseCase> editInstallationUseCaseProvider;

  private final Provider<Vehicle> vehicleProvider;

  public InstallationMainMenuPresenter_Factory(
      Provider<Installation> installationProvider,
      Provider<NgmmDeviceConnectionManager> connectionManagerProvider,
      Provider<GetKey2GoCompletionStatusUseCase> getKey2GoCompletionStatusUseCaseProvider,
      Provider<DeleteKey2GoLogsUseCase> deleteKey2GoLogsUseCaseProvider,
      Provider<ResetDeviceUseCase> resetDeviceUseCaseProvider,
      Provider<EditInstallationUseCase> editInstallationUseCaseProvider,
      Provider<Vehicle> vehicleProvider) {
    this.installationProvider = installationProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.getKey2GoCompletionStatusUseCaseProvider = getKey2GoCompletionStatusUseCaseProvider;
    this.deleteKey2GoLogsUseCaseProvider = deleteKey2GoLogsUseCaseProvider;
    this.resetDeviceUseCaseProvider = resetDeviceUseCaseProvider;
    this.editInstallationUseCaseProvider = editInstallationUseCaseProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public InstallationMainMenuPresenter get() {
    // Provider values are passed in exactly the presenter constructor's parameter order; changing
    // one side without the other breaks construction.
    return new InstallationMainMenuPresenter(
        installationProvider.get(),
        connectionManagerProvider.get(),
        getKey2GoCompletionStatusUseCaseProvider.get(),
        deleteKey2GoLogsUseCaseProvider.get(),
        resetDeviceUseCaseProvider.get(),
        editInstallationUseCaseProvider.get(),
        vehicleProvider.get());
  }

  /**
   * Returns a new factory each call and does not cache it.
   */
  public static InstallationMainMenuPresenter_Factory create(
      Provider<Installation> installationProvider,
      Provider<NgmmDeviceConnectionManager> connectionManagerProvider,
      Provider<GetKey2GoCompletionStatusUseCase> getKey2GoCompletionStatusUseCaseProvider,
      Provider<DeleteKey2GoLogsUseCase> deleteKey2GoLogsUseCaseProvider,
      Provider<ResetDeviceUseCase> resetDeviceUseCaseProvider,
      Provider<EditInstallationUseCase> editInstallationUseCaseProvider,
      Provider<Vehicle> vehicleProvider) {
    return new InstallationMainMenuPresenter_Factory(
        installationProvider,
        connectionManagerProvider,
        getKey2GoCompletionStatusUseCaseProvider,
        deleteKey2GoLogsUseCaseProvider,
        resetDeviceUseCaseProvider,
        editInstallationUseCaseProvider,
        vehicleProvider);
  }
}
