/*
 * A Dagger factory that builds PerformLogoutUseCase from providers for the user repository, the
 * session repository and the two executors. Each call to get() reads every provider once and
 * returns a new use case. Each instance keeps its own prepared User, while the repositories it
 * uses are shared or not according to their providers. Creating the factory reads none of its
 * providers.
 */
package co.renrorio.directed.directlink.data.interactor.core;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.repository.SessionRepository;
import co.renrorio.directed.directlink.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerformLogoutUseCase_Factory implements Factory<PerformLogoutUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public PerformLogoutUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {  
    this.userRepositoryProvider = userRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override public PerformLogoutUseCase get() {  
    // The repositories are read first and are checked for null by the use case constructor, in the
    // same order as its parameters.
    return new PerformLogoutUseCase(userRepositoryProvider.get(), sessionRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Static creation that matches the constructor. The four providers are stored as given and not
   * read until get().
   */
  public static PerformLogoutUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return new PerformLogoutUseCase_Factory(userRepositoryProvider, sessionRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
