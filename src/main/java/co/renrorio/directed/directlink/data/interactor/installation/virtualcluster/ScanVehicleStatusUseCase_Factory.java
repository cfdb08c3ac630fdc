/*
 * Provides ScanVehicleStatusUseCase instances to Dagger. The factory holds three providers, for
 * the device connection provider, the thread executor and the post-execution thread. get() reads
 * each once and passes the values to the constructor in that order. create wraps the providers,
 * while newScanVehicleStatusUseCase builds from ready instances without any provider.
 */
package co.renrorio.directed.directlink.data.interactor.installation.virtualcluster;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanVehicleStatusUseCase_Factory implements Factory<ScanVehicleStatusUseCase> {
  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ScanVehicleStatusUseCase_Factory(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.connectionProvider = connectionProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Each call builds a new use case and asks all three providers again. The scan use case needs no
   * prepare, so its stream can be built from the result directly.
   */
  @Override
  public ScanVehicleStatusUseCase get() {
    return new ScanVehicleStatusUseCase(connectionProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ScanVehicleStatusUseCase_Factory create(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ScanVehicleStatusUseCase_Factory(connectionProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static ScanVehicleStatusUseCase newScanVehicleStatusUseCase(
      NgmmDeviceConnectionProvider connectionProvider,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new ScanVehicleStatusUseCase(connectionProvider, threadExecutor, postExecutionThread);
  }
}
