/*
 * Builds a GetFirmwareSummaryUseCase for Dagger injection from six providers. Each call to get()
 * asks every provider for a value and passes them to the use case constructor in a fixed order:
 * session use case, logged-in-user use case, API, vehicle, thread executor and post-execution
 * thread. The factory holds no state beyond the providers, so whether two calls share any
 * dependency depends on how each provider is scoped.
 */
package co.renrorio.directed.directlink.data.interactor.device;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFirmwareSummaryUseCase_Factory
    implements Factory<GetFirmwareSummaryUseCase> {
  /**
   * One provider per constructor parameter. These are set once in the constructor and read on
   * every get().
   */
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;
  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;
  private final Provider<DirectedApi> directedApiProvider;
  private final Provider<Vehicle> vehicleProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetFirmwareSummaryUseCase_Factory(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
    this.directedApiProvider = directedApiProvider;
    this.vehicleProvider = vehicleProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Builds a new use case on each call. The argument order must match the
   * GetFirmwareSummaryUseCase constructor exactly, because several parameters would break if
   * swapped.
   */
  @Override
  public GetFirmwareSummaryUseCase get() {
    return new GetFirmwareSummaryUseCase(
        getSessionUseCaseProvider.get(),
        getLoggedInUserUseCaseProvider.get(),
        directedApiProvider.get(),
        vehicleProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Static entry point with the same parameter order as the constructor. It only wraps the
   * providers and resolves none of them.
   */
  public static GetFirmwareSummaryUseCase_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetFirmwareSummaryUseCase_Factory(getSessionUseCaseProvider, getLoggedInUserUseCaseProvider, directedApiProvider, vehicleProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
