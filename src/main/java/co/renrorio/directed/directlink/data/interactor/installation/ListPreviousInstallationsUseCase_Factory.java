/*
 * Builds ListPreviousInstallationsUseCase instances for dependency injection. The constructor
 * stores six providers, and get resolves all of them in argument order on every call. Each call
 * returns a new use case bound to whatever Vehicle the vehicle provider returns at that moment.
 * Because the use case has no prepare step, it can build its observable right away.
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

public final class ListPreviousInstallationsUseCase_Factory implements Factory<ListPreviousInstallationsUseCase> {
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;
  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;
  private final Provider<DirectedApi> directedApiProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  /**
   * Resolved last; the use case reads this vehicle's product into every previous-installations
   * request it sends.
   */
  private final Provider<Vehicle> vehicleProvider;

  public ListPreviousInstallationsUseCase_Factory(Provider<GetSessionUseCase> getSessionUseCaseProvider,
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
  public ListPreviousInstallationsUseCase get() {
    // Any exception from a provider propagates out of get, and no use case is created.
    return new ListPreviousInstallationsUseCase(getSessionUseCaseProvider.get(), getLoggedInUserUseCaseProvider.get(), directedApiProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get(), vehicleProvider.get());
  }

  /**
   * Static equivalent of the constructor; it wraps the providers without resolving any of them.
   */
  public static ListPreviousInstallationsUseCase_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<DirectedApi> directedApiProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Vehicle> vehicleProvider) {
    return new ListPreviousInstallationsUseCase_Factory(getSessionUseCaseProvider, getLoggedInUserUseCaseProvider, directedApiProvider, threadExecutorProvider, postExecutionThreadProvider, vehicleProvider);
  }
}
