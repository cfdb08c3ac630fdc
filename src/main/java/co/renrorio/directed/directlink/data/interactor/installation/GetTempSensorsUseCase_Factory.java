/*
 * Produces GetTempSensorsUseCase instances from seven providers, one per constructor argument. The
 * constructor only stores the providers. Each get call resolves every one of them and hands the
 * values to the use case constructor, so a new use case object is created on every call even when
 * the providers return shared dependencies.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTempSensorsUseCase_Factory implements Factory<GetTempSensorsUseCase> {
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;
  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;
  private final Provider<DirectedApi> directedApiProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  /**
   * The vehicle and installation providers are resolved along with the rest on every get call, so
   * a failure in either prevents the use case from being built.
   */
  private final Provider<Vehicle> vehicleProvider;
  private final Provider<Installation> installationProvider;

  public GetTempSensorsUseCase_Factory(Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<DirectedApi> directedApiProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider, Provider<Vehicle> vehicleProvider,
      Provider<Installation> installationProvider) {
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
    this.directedApiProvider = directedApiProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.vehicleProvider = vehicleProvider;
    this.installationProvider = installationProvider;
  }

  @Override
  public GetTempSensorsUseCase get() {
    // Arguments are evaluated left to right, so the installation provider is asked last, after the
    // six others have returned.
    return new GetTempSensorsUseCase(getSessionUseCaseProvider.get(), getLoggedInUserUseCaseProvider.get(), directedApiProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get(), vehicleProvider.get(), installationProvider.get());
  }

  /**
   * Static factory equivalent to calling the constructor with the same seven providers in the same
   * order; no provider is resolved here.
   */
  public static GetTempSensorsUseCase_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<DirectedApi> directedApiProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider, Provider<Vehicle> vehicleProvider,
      Provider<Installation> installationProvider) {
    return new GetTempSensorsUseCase_Factory(getSessionUseCaseProvider, getLoggedInUserUseCaseProvider, directedApiProvider, threadExecutorProvider, postExecutionThreadProvider, vehicleProvider, installationProvider);
  }
}
