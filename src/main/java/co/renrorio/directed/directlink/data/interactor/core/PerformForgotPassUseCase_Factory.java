/*
 * A Dagger factory for PerformForgotPassUseCase. It holds providers for the login API and the two
 * executors, and builds a new use case each time get() is called. Because every instance is new,
 * the request set through prepare on one instance is never seen by another.
 */
package co.renrorio.directed.directlink.data.interactor.core;

import co.renrorio.directed.directlink.data.api.LoginApi;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerformForgotPassUseCase_Factory implements Factory<PerformForgotPassUseCase> {
  private final Provider<LoginApi> loginApiProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public PerformForgotPassUseCase_Factory(
      Provider<LoginApi> loginApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {  
    this.loginApiProvider = loginApiProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override public PerformForgotPassUseCase get() {  
    // The API provider is read first. A null API makes the use case constructor fail its not-null
    // check.
    return new PerformForgotPassUseCase(loginApiProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Matches the constructor. It stores the three providers and calls none of them here.
   */
  public static PerformForgotPassUseCase_Factory create(
      Provider<LoginApi> loginApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return new PerformForgotPassUseCase_Factory(loginApiProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
