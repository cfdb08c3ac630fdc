/*
 * Creates GetRemotesUseCase objects by holding a Provider for each of its six constructor
 * arguments and resolving all of them on every get call. The Vehicle comes through its own
 * provider, so each use case works on whatever vehicle that provider returns when get runs.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRemotesUseCase_Factory implements Factory<GetRemotesUseCase> {
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;
  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;
  private final Provider<DirectedApi> directedApiProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  /**
   * Passed last to the constructor; the use case keeps it in a final field and reads its product
   * each time it builds a FetchRemotesRequest.
   */
  private final Provider<Vehicle> vehicleProvider;

  public GetRemotesUseCase_Factory(Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<DirectedApi> directedApiProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Vehicle> vehicleProvider) {
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
    this.directedApiProvider = directedApiProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public GetRemotesUseCase get() {
    // Each provider is queried once per call, left to right, and a new use case is created every
    // time. The result is not prepared yet, so callers must still call prepare with a brand and
    // system type before building its observable.
    return new GetRemotesUseCase(getSessionUseCaseProvider.get(), getLoggedInUserUseCaseProvider.get(), directedApiProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get(), vehicleProvider.get());
  }

  /**
   * Same as the constructor, as a static creation point; it resolves no provider.
   */
  public static GetRemotesUseCase_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<DirectedApi> directedApiProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Vehicle> vehicleProvider) {
    return new GetRemotesUseCase_Factory(getSessionUseCaseProvider, getLoggedInUserUseCaseProvider, directedApiProvider, threadExecutorProvider, postExecutionThreadProvider, vehicleProvider);
  }
}
