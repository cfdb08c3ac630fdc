/*
 * Supplies SetSensorsInFactoryReportModeUseCase instances for dependency injection from providers
 * of the device connection provider and the two executors. Each get() call reads all three
 * providers and returns a new use case, so the sensor stored by prepare is never shared across
 * instances made here. create and the static constructor helper offer the same wiring, for callers
 * holding providers or plain values.
 */
package co.renrorio.directed.directlink.data.interactor.installation.sensors;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetSensorsInFactoryReportModeUseCase_Factory implements Factory<SetSensorsInFactoryReportModeUseCase> {
  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SetSensorsInFactoryReportModeUseCase_Factory(Provider<NgmmDeviceConnectionProvider> connectionProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.connectionProvider = connectionProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public SetSensorsInFactoryReportModeUseCase get() {
    // Constructor arguments follow the order connection provider, thread executor, post-execution
    // thread.
    return new SetSensorsInFactoryReportModeUseCase(connectionProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Reads none of the providers until get() is called.
   */
  public static SetSensorsInFactoryReportModeUseCase_Factory create(Provider<NgmmDeviceConnectionProvider> connectionProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {    
    return new SetSensorsInFactoryReportModeUseCase_Factory(connectionProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case directly from values, skipping the providers.
   */
  public static SetSensorsInFactoryReportModeUseCase newSetSensorsInFactoryReportModeUseCase(NgmmDeviceConnectionProvider connectionProvider, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new SetSensorsInFactoryReportModeUseCase(connectionProvider, threadExecutor, postExecutionThread);
  }
}
