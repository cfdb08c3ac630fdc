/*
 * Builds FetchVirtualClusterDataUseCase instances for Dagger from four providers: the device
 * connection provider, the thread executor, the post-execution thread and ExecuteCommandUseCase.
 * get() reads each provider once per call, in that order, and passes the values to the
 * constructor. create wraps the providers into a factory, and newFetchVirtualClusterDataUseCase
 * constructs from ready instances.
 */
package co.renrorio.directed.directlink.data.interactor.installation.virtualcluster;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchVirtualClusterDataUseCase_Factory implements Factory<FetchVirtualClusterDataUseCase> {
  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Supplies the command use case that the fetch use case reuses for control types. Each fetch use
   * case keeps the one instance it was given.
   */
  private final Provider<ExecuteCommandUseCase> executeCommandUseCaseProvider;

  public FetchVirtualClusterDataUseCase_Factory(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ExecuteCommandUseCase> executeCommandUseCaseProvider) {
    this.connectionProvider = connectionProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.executeCommandUseCaseProvider = executeCommandUseCaseProvider;
  }

  /**
   * A new fetch use case per call starts with an empty unsupported-type set, so marks made on one
   * instance do not carry over to the next.
   */
  @Override
  public FetchVirtualClusterDataUseCase get() {
    return new FetchVirtualClusterDataUseCase(
        connectionProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get(), executeCommandUseCaseProvider.get());
  }

  public static FetchVirtualClusterDataUseCase_Factory create(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ExecuteCommandUseCase> executeCommandUseCaseProvider) {
    return new FetchVirtualClusterDataUseCase_Factory(connectionProvider, threadExecutorProvider, postExecutionThreadProvider, executeCommandUseCaseProvider);
  }

  public static FetchVirtualClusterDataUseCase newFetchVirtualClusterDataUseCase(
      NgmmDeviceConnectionProvider connectionProvider,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      ExecuteCommandUseCase executeCommandUseCase) {
    return new FetchVirtualClusterDataUseCase(connectionProvider, threadExecutor, postExecutionThread, executeCommandUseCase);
  }
}
