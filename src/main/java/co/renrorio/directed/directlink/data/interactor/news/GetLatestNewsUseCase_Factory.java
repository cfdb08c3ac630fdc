/*
 * Supplies GetLatestNewsUseCase instances through Dagger's Factory interface. It stores five
 * providers: the session and logged-in-user use cases, the API, the thread executor and the
 * post-execution thread. Each get() resolves all five and builds a new use case, passing them in
 * that order. Nothing is cached, so how much is shared between instances depends only on the
 * providers.
 */
package co.renrorio.directed.directlink.data.interactor.news;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLatestNewsUseCase_Factory implements Factory<GetLatestNewsUseCase> {
  /**
   * Each provider is held unresolved until get(), so building the factory requests none of these
   * dependencies.
   */
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  private final Provider<DirectedApi> directedApiProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetLatestNewsUseCase_Factory(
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
  public GetLatestNewsUseCase get() {
    // Arguments must match the use case constructor's order exactly. Two of the providers supply
    // other use cases, which are resolved here along with the rest.
    return new GetLatestNewsUseCase(
        getSessionUseCaseProvider.get(),
        getLoggedInUserUseCaseProvider.get(),
        directedApiProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Static counterpart of the constructor; it takes the same five providers in the same order and
   * resolves none of them.
   */
  public static GetLatestNewsUseCase_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetLatestNewsUseCase_Factory(
        getSessionUseCaseProvider,
        getLoggedInUserUseCaseProvider,
        directedApiProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
