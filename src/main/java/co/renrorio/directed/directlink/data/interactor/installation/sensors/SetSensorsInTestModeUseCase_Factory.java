/*
 * Lets a Dagger graph build SetSensorsInTestModeUseCase instances from three providers: the device
 * connection provider, the thread executor and the post-execution thread. get() pulls one value
 * from each provider and passes them to the constructor in that order. The static create wraps the
 * providers into a factory. The static newSetSensorsInTestModeUseCase builds a use case straight
 * from ready instances, with no provider involved.
 */
package co.renrorio.directed.directlink.data.interactor.installation.sensors;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetSensorsInTestModeUseCase_Factory implements Factory<SetSensorsInTestModeUseCase> {
  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SetSensorsInTestModeUseCase_Factory(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.connectionProvider = connectionProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Each call asks every provider again and returns a new use case. Whether the three dependencies
   * are shared between use cases depends on what the providers return.
   */
  @Override
  public SetSensorsInTestModeUseCase get() {
    return new SetSensorsInTestModeUseCase(connectionProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static SetSensorsInTestModeUseCase_Factory create(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SetSensorsInTestModeUseCase_Factory(connectionProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static SetSensorsInTestModeUseCase newSetSensorsInTestModeUseCase(
      NgmmDeviceConnectionProvider connectionProvider,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new SetSensorsInTestModeUseCase(connectionProvider, threadExecutor, postExecutionThread);
  }
}
