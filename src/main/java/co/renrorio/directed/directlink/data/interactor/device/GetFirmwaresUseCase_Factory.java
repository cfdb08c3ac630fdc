/*
 * Supplies GetFirmwaresUseCase instances to Dagger. Five providers are stored once. Each get()
 * pulls one value from every provider and builds a new use case, in the order session use case,
 * user use case, API, executor, post-execution thread. Because every get() creates a new instance,
 * the prepare() state of one use case is not shared with another one that comes from this factory.
 */
package co.renrorio.directed.directlink.data.interactor.device;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFirmwaresUseCase_Factory
    implements Factory<GetFirmwaresUseCase> {
  /**
   * Providers are resolved lazily on each get(), not in the constructor.
   */
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;
  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;
  private final Provider<DirectedApi> directedApiProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetFirmwaresUseCase_Factory(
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

  /**
   * The order of arguments must follow the GetFirmwaresUseCase constructor. Executor comes before
   * the post-execution thread.
   */
  @Override
  public GetFirmwaresUseCase get() {
    return new GetFirmwaresUseCase(
        getSessionUseCaseProvider.get(),
        getLoggedInUserUseCaseProvider.get(),
        directedApiProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Static way to build the factory. Same parameters in the same order as the constructor.
   */
  public static GetFirmwaresUseCase_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetFirmwaresUseCase_Factory(getSessionUseCaseProvider, getLoggedInUserUseCaseProvider, directedApiProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
