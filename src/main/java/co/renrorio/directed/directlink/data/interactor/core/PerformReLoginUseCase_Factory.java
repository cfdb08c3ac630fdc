/*
 * A Dagger factory for PerformReLoginUseCase. It keeps providers for the two use cases it chains
 * and for the two executors. Each call to get() reads all four and builds a new re-login use case
 * around whatever GetLoggedInUserUseCase and PerformLoginUseCase instances those providers return.
 * Because PerformLoginUseCase keeps prepared state, whether re-login instances share it depends on
 * how its provider is scoped.
 */
package co.renrorio.directed.directlink.data.interactor.core;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerformReLoginUseCase_Factory implements Factory<PerformReLoginUseCase> {
  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  private final Provider<PerformLoginUseCase> performLoginUseCaseProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public PerformReLoginUseCase_Factory(
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<PerformLoginUseCase> performLoginUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {  
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
    this.performLoginUseCaseProvider = performLoginUseCaseProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override public PerformReLoginUseCase get() {  
    // The use case providers are read before the executor providers, in the constructor's
    // parameter order. A new instance is returned each time.
    return new PerformReLoginUseCase(getLoggedInUserUseCaseProvider.get(), performLoginUseCaseProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Equivalent to calling the constructor. The providers are kept unread until get() is called.
   */
  public static PerformReLoginUseCase_Factory create(
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<PerformLoginUseCase> performLoginUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return new PerformReLoginUseCase_Factory(getLoggedInUserUseCaseProvider, performLoginUseCaseProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
