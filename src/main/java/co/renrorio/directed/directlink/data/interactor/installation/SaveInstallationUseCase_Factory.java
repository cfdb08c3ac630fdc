/*
 * Creates SaveInstallationUseCase objects from eight providers and passes their current values
 * straight to the constructor. No field injection is done here, because every dependency of this
 * use case is a constructor argument. Each get() returns a new instance whose prepare values are
 * unset, so the caller must call prepare on that instance before subscribing.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveInstallationUseCase_Factory implements Factory<SaveInstallationUseCase> {
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  private final Provider<Installation> installationProvider;

  private final Provider<DirectedApi> directedApiProvider;

  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;

  private final Provider<Vehicle> vehicleProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Stores the providers in constructor argument order; nothing is resolved here.
   */
  public SaveInstallationUseCase_Factory(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<Installation> installationProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
    this.installationProvider = installationProvider;
    this.directedApiProvider = directedApiProvider;
    this.connectionProvider = connectionProvider;
    this.vehicleProvider = vehicleProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * A fresh use case per call matters because each instance keeps its own prepare state. Sharing
   * one instance across two saves would mix their flashing results and error messages.
   */
  @Override
  public SaveInstallationUseCase get() {
    // Arguments must stay in the constructor's order: session, user, installation, API, connection
    // provider and vehicle, then the two thread objects.
    return new SaveInstallationUseCase(
        getSessionUseCaseProvider.get(),
        getLoggedInUserUseCaseProvider.get(),
        installationProvider.get(),
        directedApiProvider.get(),
        connectionProvider.get(),
        vehicleProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same eight providers in the same order.
   */
  public static SaveInstallationUseCase_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<Installation> installationProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SaveInstallationUseCase_Factory(
        getSessionUseCaseProvider,
        getLoggedInUserUseCaseProvider,
        installationProvider,
        directedApiProvider,
        connectionProvider,
        vehicleProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
