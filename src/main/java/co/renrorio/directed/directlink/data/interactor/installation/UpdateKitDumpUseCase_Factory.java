/*
 * Builds UpdateKitDumpUseCase instances for Dagger's dependency graph. It keeps one Provider for
 * each constructor parameter. On every get it asks each provider for a value and passes the values
 * to the constructor in its parameter order, so each call returns a new use case. create is a
 * static shortcut to the same constructor.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateKitDumpUseCase_Factory implements Factory<UpdateKitDumpUseCase> {
  /**
   * Providers are stored rather than resolved, so nothing is fetched until get runs. Each get
   * receives whatever instances the providers hand out at that moment.
   */
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  private final Provider<DirectedApi> directedApiProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UpdateKitDumpUseCase_Factory(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
    this.directedApiProvider = directedApiProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UpdateKitDumpUseCase get() {
    // A new use case is made on every call; whether its collaborators are shared between calls
    // depends only on the providers' own scoping.
    return new UpdateKitDumpUseCase(
        getSessionUseCaseProvider.get(),
        getLoggedInUserUseCaseProvider.get(),
        directedApiProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Same as the constructor, taking the same five providers in the same order.
   */
  public static UpdateKitDumpUseCase_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UpdateKitDumpUseCase_Factory(
        getSessionUseCaseProvider,
        getLoggedInUserUseCaseProvider,
        directedApiProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
