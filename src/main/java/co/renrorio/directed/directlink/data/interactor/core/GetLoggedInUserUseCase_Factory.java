/*
 * A Dagger factory that builds GetLoggedInUserUseCase from four injected providers. It only stores
 * the providers when it is constructed. Each call to get() asks all four for a value and builds a
 * new use case from them. Whether the session use case, the repository or the executors are shared
 * between instances depends on how their providers are scoped, not on this class.
 */
package co.renrorio.directed.directlink.data.interactor.core;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLoggedInUserUseCase_Factory implements Factory<GetLoggedInUserUseCase> {
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetLoggedInUserUseCase_Factory(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {  
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override public GetLoggedInUserUseCase get() {  
    // The providers are read in the constructor's parameter order. Nothing is cached here, so each
    // call returns a distinct GetLoggedInUserUseCase.
    return new GetLoggedInUserUseCase(getSessionUseCaseProvider.get(), userRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * A static entry point that does the same as the constructor. It keeps the providers without
   * calling any of them, so no dependency is created until get() is called.
   */
  public static GetLoggedInUserUseCase_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return new GetLoggedInUserUseCase_Factory(getSessionUseCaseProvider, userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
