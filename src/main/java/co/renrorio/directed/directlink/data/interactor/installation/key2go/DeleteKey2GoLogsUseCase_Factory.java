/*
 * Builds DeleteKey2GoLogsUseCase instances for Dagger. It holds a Provider for each of the four
 * constructor parameters and resolves all of them on each get, so every call returns a new use
 * case. The device connection provider and the key-type use case are taken from their providers at
 * that moment. create is a static alternative to the constructor that takes the same providers in
 * the same order.
 */
package co.renrorio.directed.directlink.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteKey2GoLogsUseCase_Factory implements Factory<DeleteKey2GoLogsUseCase> {
  /**
   * A Provider of the connection provider; get unwraps only this outer Provider and passes the
   * NgmmDeviceConnectionProvider itself to the use case.
   */
  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;

  private final Provider<GetKey2GoKeyTypesUseCase> getKey2GoKeyTypesUseCaseProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Only stores the providers; no dependency is resolved until get.
   */
  public DeleteKey2GoLogsUseCase_Factory(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<GetKey2GoKeyTypesUseCase> getKey2GoKeyTypesUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.connectionProvider = connectionProvider;
    this.getKey2GoKeyTypesUseCaseProvider = getKey2GoKeyTypesUseCaseProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public DeleteKey2GoLogsUseCase get() {
    // Resolves the providers in constructor order: connection provider, key-type use case, thread
    // executor, post-execution thread.
    return new DeleteKey2GoLogsUseCase(connectionProvider.get(), getKey2GoKeyTypesUseCaseProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Equivalent to calling the constructor with these providers.
   */
  public static DeleteKey2GoLogsUseCase_Factory create(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<GetKey2GoKeyTypesUseCase> getKey2GoKeyTypesUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new DeleteKey2GoLogsUseCase_Factory(connectionProvider, getKey2GoKeyTypesUseCaseProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
