/*
 * Builds ValidateKey2GoLogUseCase instances for dependency injection from four providers: a
 * session use case, the API client, and the two executors. The constructor only stores the
 * providers. Each get() call asks every provider for a value and passes the values to a new use
 * case, so one factory yields a fresh use case per call.
 */
package co.renrorio.directed.directlink.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidateKey2GoLogUseCase_Factory implements Factory<ValidateKey2GoLogUseCase> {
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<DirectedApi> directedApiProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  public ValidateKey2GoLogUseCase_Factory(Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<DirectedApi> directedApiProvider, Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.directedApiProvider = directedApiProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  @Override
  public ValidateKey2GoLogUseCase get() {
    // Arguments go in the order the use case constructor takes them. Unlike the other factories
    // here, the post-execution thread comes before the thread executor.
    return new ValidateKey2GoLogUseCase(getSessionUseCaseProvider.get(), directedApiProvider.get(), postExecutionThreadProvider.get(), threadExecutorProvider.get());
  }

  /**
   * Static entry point that wraps the four providers without calling any of them yet.
   */
  public static ValidateKey2GoLogUseCase_Factory create(Provider<GetSessionUseCase> getSessionUseCaseProvider, Provider<DirectedApi> directedApiProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ThreadExecutor> threadExecutorProvider) {    
    return new ValidateKey2GoLogUseCase_Factory(getSessionUseCaseProvider, directedApiProvider, postExecutionThreadProvider, threadExecutorProvider);
  }
}
