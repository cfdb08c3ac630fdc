/*
 * Dagger Factory that builds a new ReportErrorUseCase on each get call, taking every constructor
 * argument from its own Provider at that moment. No instance is cached, so each get returns a
 * separate use case with its own prepare state. The static create method only wraps the
 * constructor.
 */
package co.renrorio.directed.directlink.data.interactor.core;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportErrorUseCase_Factory implements Factory<ReportErrorUseCase> {
  /**
   * The factory stores Providers, not values, so each dependency is resolved at every get call and
   * not when the factory is built.
   */
  private final Provider<DirectedApi> directedApiProvider;

  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ReportErrorUseCase_Factory(
      Provider<DirectedApi> directedApiProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.directedApiProvider = directedApiProvider;
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ReportErrorUseCase get() {
    // The arguments must follow the constructor's order: API, user use case, session use case,
    // thread executor, post-execution thread.
    return new ReportErrorUseCase(
        directedApiProvider.get(),
        getLoggedInUserUseCaseProvider.get(),
        getSessionUseCaseProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Has the same effect as calling the constructor with the same five Providers.
   */
  public static ReportErrorUseCase_Factory create(
      Provider<DirectedApi> directedApiProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ReportErrorUseCase_Factory(
        directedApiProvider,
        getLoggedInUserUseCaseProvider,
        getSessionUseCaseProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
