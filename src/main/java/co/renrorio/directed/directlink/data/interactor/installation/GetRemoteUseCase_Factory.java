/*
 * Builds GetRemoteUseCase instances for dependency injection. It holds one Provider per
 * constructor argument. Each get call asks every provider for a value and passes the six values to
 * the use case constructor in declaration order. The constructor queries no provider, so
 * dependencies are only resolved when an instance is requested.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRemoteUseCase_Factory implements Factory<GetRemoteUseCase> {
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;
  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;
  private final Provider<DirectedApi> directedApiProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  /**
   * Supplies the boxed Integer for the last constructor argument; it is read afresh on each get
   * call rather than captured once here.
   */
  private final Provider<Integer> remoteIdProvider;

  public GetRemoteUseCase_Factory(Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<DirectedApi> directedApiProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Integer> remoteIdProvider) {
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
    this.directedApiProvider = directedApiProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.remoteIdProvider = remoteIdProvider;
  }

  @Override
  public GetRemoteUseCase get() {
    // Arguments are evaluated left to right, so the providers are asked in order: session,
    // logged-in user, api, thread executor, post-execution thread, remote id. An exception from
    // one provider stops the later ones from being asked, and no use case is created.
    return new GetRemoteUseCase(getSessionUseCaseProvider.get(), getLoggedInUserUseCaseProvider.get(), directedApiProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get(), remoteIdProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it only wraps the providers and queries none
   * of them.
   */
  public static GetRemoteUseCase_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<DirectedApi> directedApiProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Integer> remoteIdProvider) {
    return new GetRemoteUseCase_Factory(getSessionUseCaseProvider, getLoggedInUserUseCaseProvider, directedApiProvider, threadExecutorProvider, postExecutionThreadProvider, remoteIdProvider);
  }
}
