/*
 * Supplies FetchSensorsValueUseCase instances for dependency injection from providers of the
 * device connection provider and the two executors. get() asks all three providers each time and
 * builds a new use case. The static helpers either wrap providers into a factory or build a use
 * case directly from ready values.
 */
package co.renrorio.directed.directlink.data.interactor.installation.sensors;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchSensorsValueUseCase_Factory implements Factory<FetchSensorsValueUseCase> {
  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public FetchSensorsValueUseCase_Factory(Provider<NgmmDeviceConnectionProvider> connectionProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.connectionProvider = connectionProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public FetchSensorsValueUseCase get() {
    // A new instance per call matters because prepare stores the shock sensor inside the use case,
    // so each use case returned here has its own sensor field.
    return new FetchSensorsValueUseCase(connectionProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static FetchSensorsValueUseCase_Factory create(Provider<NgmmDeviceConnectionProvider> connectionProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {    
    return new FetchSensorsValueUseCase_Factory(connectionProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Bypasses the providers; the caller passes the dependencies as plain objects.
   */
  public static FetchSensorsValueUseCase newFetchSensorsValueUseCase(NgmmDeviceConnectionProvider connectionProvider, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new FetchSensorsValueUseCase(connectionProvider, threadExecutor, postExecutionThread);
  }
}
