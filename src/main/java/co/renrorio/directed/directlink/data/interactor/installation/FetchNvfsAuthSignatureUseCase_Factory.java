/*
 * Creates FetchNvfsAuthSignatureUseCase instances for Dagger from four providers that match the
 * constructor parameters. Each get call asks every provider again and builds a new instance, which
 * is left unprepared. create only wraps the providers.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchNvfsAuthSignatureUseCase_Factory
    implements Factory<FetchNvfsAuthSignatureUseCase> {
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<DirectedApi> directedApiProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public FetchNvfsAuthSignatureUseCase_Factory(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.directedApiProvider = directedApiProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public FetchNvfsAuthSignatureUseCase get() {
    // A fresh instance per call means state set by prepare is never shared between objects
    // obtained from separate get calls.
    return new FetchNvfsAuthSignatureUseCase(
        getSessionUseCaseProvider.get(), 
        directedApiProvider.get(), 
        threadExecutorProvider.get(), 
        postExecutionThreadProvider.get());
  }

  /**
   * Static entry point that stores the providers without calling any of them.
   */
  public static FetchNvfsAuthSignatureUseCase_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new FetchNvfsAuthSignatureUseCase_Factory(
        getSessionUseCaseProvider, 
        directedApiProvider, 
        threadExecutorProvider, 
        postExecutionThreadProvider);
  }
}
