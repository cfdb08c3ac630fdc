/*
 * Creates ExecuteCommandUseCase instances for Dagger from three providers: the device connection
 * provider, the thread executor and the post-execution thread, which get() reads in that order.
 * create wraps providers into a factory, and newExecuteCommandUseCase builds from ready instances.
 */
package co.renrorio.directed.directlink.data.interactor.installation.virtualcluster;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExecuteCommandUseCase_Factory implements Factory<ExecuteCommandUseCase> {
  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ExecuteCommandUseCase_Factory(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.connectionProvider = connectionProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Every call yields a new use case with no command set, so prepare must be called on the
   * returned instance before its stream is built.
   */
  @Override
  public ExecuteCommandUseCase get() {
    return new ExecuteCommandUseCase(connectionProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ExecuteCommandUseCase_Factory create(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ExecuteCommandUseCase_Factory(connectionProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Does the same construction as get() but takes the three dependencies directly, so no provider
   * is consulted.
   */
  public static ExecuteCommandUseCase newExecuteCommandUseCase(
      NgmmDeviceConnectionProvider connectionProvider,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new ExecuteCommandUseCase(connectionProvider, threadExecutor, postExecutionThread);
  }
}
