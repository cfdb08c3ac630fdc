/*
 * Supplies FetchShockSensorUseCase instances for dependency injection from providers of the device
 * connection provider and the two executors. get() reads all three providers on each call and
 * builds a new use case. create wraps the providers into a factory, and newFetchShockSensorUseCase
 * builds a use case straight from given values without providers.
 */
package co.renrorio.directed.directlink.data.interactor.installation.sensors;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchShockSensorUseCase_Factory implements Factory<FetchShockSensorUseCase> {
  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public FetchShockSensorUseCase_Factory(Provider<NgmmDeviceConnectionProvider> connectionProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.connectionProvider = connectionProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public FetchShockSensorUseCase get() {
    // Providers are read on every call, so a provider that returns a new object each time gives
    // each use case its own dependencies.
    return new FetchShockSensorUseCase(connectionProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static FetchShockSensorUseCase_Factory create(Provider<NgmmDeviceConnectionProvider> connectionProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {    
    return new FetchShockSensorUseCase_Factory(connectionProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Makes the same constructor call as get(), for callers that already hold the dependencies.
   */
  public static FetchShockSensorUseCase newFetchShockSensorUseCase(NgmmDeviceConnectionProvider connectionProvider, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new FetchShockSensorUseCase(connectionProvider, threadExecutor, postExecutionThread);
  }
}
