/*
 * Supplies ClearInstallationUseCase instances: the constructor keeps three providers, and each
 * get() call takes the connection provider, post-execution thread and thread executor to build a
 * new use case.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearInstallationUseCase_Factory implements Factory<ClearInstallationUseCase> {
  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  public ClearInstallationUseCase_Factory(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    this.connectionProvider = connectionProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  @Override
  public ClearInstallationUseCase get() {
    // The order is connection provider, post-execution thread, then thread executor, as
    // ClearInstallationUseCase's constructor expects. This is the reverse of the order used by
    // ScanDevicesUseCase.
    return new ClearInstallationUseCase(
        connectionProvider.get(), postExecutionThreadProvider.get(), threadExecutorProvider.get());
  }

  public static ClearInstallationUseCase_Factory create(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    return new ClearInstallationUseCase_Factory(
        connectionProvider, postExecutionThreadProvider, threadExecutorProvider);
  }
}
