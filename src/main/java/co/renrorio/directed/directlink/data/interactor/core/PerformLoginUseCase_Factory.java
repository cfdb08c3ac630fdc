/*
 * A Dagger factory for PerformLoginUseCase, which needs five dependencies: the login API, the user
 * and session repositories, and the two executors. The constructor only keeps the providers. Each
 * call to get() reads one value from every provider and builds a new use case. Each instance keeps
 * its own prepared LoginRequest, so two instances from this factory never share a request, but
 * they may share repositories if those providers are scoped.
 */
package co.renrorio.directed.directlink.data.interactor.core;

import co.renrorio.directed.directlink.data.api.LoginApi;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.repository.SessionRepository;
import co.renrorio.directed.directlink.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerformLoginUseCase_Factory implements Factory<PerformLoginUseCase> {
  private final Provider<LoginApi> loginApiProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public PerformLoginUseCase_Factory(
      Provider<LoginApi> loginApiProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {  
    this.loginApiProvider = loginApiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * The providers are read in constructor order: API, user repository, session repository, then
   * the executors. Any of the first three being null makes the use case constructor throw
   * NullPointerException.
   */
  @Override public PerformLoginUseCase get() {  
    return new PerformLoginUseCase(loginApiProvider.get(), userRepositoryProvider.get(), sessionRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Static counterpart of the constructor. No provider is called here, so building the factory
   * creates no dependency.
   */
  public static PerformLoginUseCase_Factory create(
      Provider<LoginApi> loginApiProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return new PerformLoginUseCase_Factory(loginApiProvider, userRepositoryProvider, sessionRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
