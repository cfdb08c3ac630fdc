/*
 * Builds WriteFirmwareUseCase instances for Dagger's dependency graph. It holds one Provider for
 * each constructor argument, and on each get it resolves them all and calls the constructor. The
 * result is a new use case per call. create wraps the constructor with the same providers.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WriteFirmwareUseCase_Factory implements Factory<WriteFirmwareUseCase> {
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<DirectedApi> directedApiProvider;

  /**
   * Supplies the device connection provider that the use case later uses to reach the device;
   * resolved only when get runs.
   */
  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public WriteFirmwareUseCase_Factory(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.directedApiProvider = directedApiProvider;
    this.connectionProvider = connectionProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public WriteFirmwareUseCase get() {
    // Argument order follows the use case constructor: session, API, connection provider, thread
    // executor, post-execution thread. Each call returns a new instance; sharing of collaborators
    // depends on the providers.
    return new WriteFirmwareUseCase(
        getSessionUseCaseProvider.get(),
        directedApiProvider.get(),
        connectionProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same five providers in the same order.
   */
  public static WriteFirmwareUseCase_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new WriteFirmwareUseCase_Factory(
        getSessionUseCaseProvider,
        directedApiProvider,
        connectionProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
