/*
 * Builds WriteInstallationFeaturesUseCase instances for Dagger's dependency graph. It stores
 * providers for the installation, connection provider and the two executors. get resolves them and
 * calls the constructor, which reads the installation's firmware selection at once. create wraps
 * the constructor.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WriteInstallationFeaturesUseCase_Factory implements Factory<WriteInstallationFeaturesUseCase> {
  /**
   * Resolved on each get; the use case reads this installation's firmware selection in its
   * constructor, so it must already be available then.
   */
  private final Provider<Installation> installationProvider;

  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public WriteInstallationFeaturesUseCase_Factory(
      Provider<Installation> installationProvider,
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.installationProvider = installationProvider;
    this.connectionProvider = connectionProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public WriteInstallationFeaturesUseCase get() {
    // Arguments follow the constructor order. Each call returns a new instance whose stage counter
    // starts at 0.
    return new WriteInstallationFeaturesUseCase(
        installationProvider.get(),
        connectionProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same four providers in the same order.
   */
  public static WriteInstallationFeaturesUseCase_Factory create(
      Provider<Installation> installationProvider,
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new WriteInstallationFeaturesUseCase_Factory(
        installationProvider,
        connectionProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
