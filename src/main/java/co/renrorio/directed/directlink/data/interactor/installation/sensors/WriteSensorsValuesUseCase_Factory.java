/*
 * Supplies WriteSensorsValuesUseCase instances to a Dagger graph. The factory keeps three
 * providers, for the device connection provider, the thread executor and the post-execution
 * thread. get() reads each one once and hands the values to the constructor in that order. create
 * only wraps the providers, and newWriteSensorsValuesUseCase skips providers by taking ready
 * instances.
 */
package co.renrorio.directed.directlink.data.interactor.installation.sensors;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WriteSensorsValuesUseCase_Factory implements Factory<WriteSensorsValuesUseCase> {
  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public WriteSensorsValuesUseCase_Factory(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.connectionProvider = connectionProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Builds a new use case on every call, so a caller must keep the same instance between prepare
   * and execution to use the values prepare stored.
   */
  @Override
  public WriteSensorsValuesUseCase get() {
    return new WriteSensorsValuesUseCase(connectionProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static WriteSensorsValuesUseCase_Factory create(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new WriteSensorsValuesUseCase_Factory(connectionProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * The constructor is protected, so code outside this package and its subclasses reaches it
   * through this method or get().
   */
  public static WriteSensorsValuesUseCase newWriteSensorsValuesUseCase(
      NgmmDeviceConnectionProvider connectionProvider,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new WriteSensorsValuesUseCase(connectionProvider, threadExecutor, postExecutionThread);
  }
}
