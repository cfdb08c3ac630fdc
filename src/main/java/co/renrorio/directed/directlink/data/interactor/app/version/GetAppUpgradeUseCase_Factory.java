/*
 * Dagger factory that builds a new GetAppUpgradeUseCase on each get call, taking every constructor
 * argument from its own Provider. The providers are stored at construction and queried only inside
 * get, so the dependencies are not resolved until an instance is requested. The static create
 * method does the same job as calling the constructor directly.
 */
package co.renrorio.directed.directlink.data.interactor.app.version;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAppUpgradeUseCase_Factory implements Factory<GetAppUpgradeUseCase> {
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  private final Provider<DirectedApi> directedApiProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetAppUpgradeUseCase_Factory(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
    this.directedApiProvider = directedApiProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetAppUpgradeUseCase get() {
    // Each call queries every provider again, so whether the dependencies are shared is decided by
    // the providers, not here. Arguments are passed in the order the use case's constructor
    // declares them.
    return new GetAppUpgradeUseCase(
        getSessionUseCaseProvider.get(),
        getLoggedInUserUseCaseProvider.get(),
        directedApiProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Equivalent to the constructor; generated component code can call this static form instead.
   */
  public static GetAppUpgradeUseCase_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetAppUpgradeUseCase_Factory(
        getSessionUseCaseProvider,
        getLoggedInUserUseCaseProvider,
        directedApiProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
