/*
 * Builds GetKey2GoKeyUseCase for Dagger from four providers: session use case, API, post-execution
 * thread and thread executor. The constructor and the static create method only store them. Every
 * get call resolves the providers and returns a new use case, so each caller's prepared key type
 * and log live in their own instance.
 */
package co.renrorio.directed.directlink.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so the graph can inject the key-fetching use case into larger Key2Go
 * flows.
 */
public final class GetKey2GoKeyUseCase_Factory implements Factory<GetKey2GoKeyUseCase> {
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<DirectedApi> directedApiProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  /**
   * Stores the providers unresolved, so creating the factory has no side effects.
   */
  public GetKey2GoKeyUseCase_Factory(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.directedApiProvider = directedApiProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  @Override
  public GetKey2GoKeyUseCase get() {
    // The argument order follows the use case constructor, which takes the post-execution thread
    // before the thread executor.
    return new GetKey2GoKeyUseCase(
        getSessionUseCaseProvider.get(),
        directedApiProvider.get(),
        postExecutionThreadProvider.get(),
        threadExecutorProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the providers in the same order.
   */
  public static GetKey2GoKeyUseCase_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    return new GetKey2GoKeyUseCase_Factory(
        getSessionUseCaseProvider, 
        directedApiProvider, 
        postExecutionThreadProvider, 
        threadExecutorProvider);
  }
}
