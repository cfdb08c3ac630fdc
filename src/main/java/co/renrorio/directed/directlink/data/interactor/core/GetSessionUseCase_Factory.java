/*
 * A Dagger factory for GetSessionUseCase that keeps three providers: one for the session
 * repository and two for the threads the use case runs and posts results on. Every call to get()
 * pulls a value from each provider and returns a new use case. Any sharing of the repository or
 * executors therefore comes from the providers' scopes.
 */
package co.renrorio.directed.directlink.data.interactor.core;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.repository.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSessionUseCase_Factory implements Factory<GetSessionUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetSessionUseCase_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {  
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override public GetSessionUseCase get() {  
    // The arguments follow the constructor's order. A null repository from its provider makes the
    // use case constructor throw.
    return new GetSessionUseCase(sessionRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Static creation path. The providers are stored and not called until get() is invoked.
   */
  public static GetSessionUseCase_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return new GetSessionUseCase_Factory(sessionRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
