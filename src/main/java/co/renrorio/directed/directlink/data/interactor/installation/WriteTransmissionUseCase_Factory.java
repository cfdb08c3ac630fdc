package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new WriteTransmissionUseCase on every get() call. It holds only
 * providers and resolves each dependency when get() runs.
 */
public final class WriteTransmissionUseCase_Factory
    implements Factory<WriteTransmissionUseCase> {
  private final Provider<FetchNvfsAuthSignatureUseCase> fetchNvfsAuthSignatureUseCaseProvider;

  private final Provider<Installation> installationProvider;

  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public WriteTransmissionUseCase_Factory(
      Provider<FetchNvfsAuthSignatureUseCase> fetchNvfsAuthSignatureUseCaseProvider,
      Provider<Installation> installationProvider,
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.fetchNvfsAuthSignatureUseCaseProvider = fetchNvfsAuthSignatureUseCaseProvider;
    this.installationProvider = installationProvider;
    this.connectionProvider = connectionProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public WriteTransmissionUseCase get() {
    // Every call asks each provider again, so sharing of instances depends on how the providers
    // are scoped. Arguments follow the use case constructor's parameter order.
    return new WriteTransmissionUseCase(
        fetchNvfsAuthSignatureUseCaseProvider.get(),
        installationProvider.get(),
        connectionProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Static entry point that wraps the five providers in a new factory. It keeps no state of its
   * own.
   */
  public static WriteTransmissionUseCase_Factory create(
      Provider<FetchNvfsAuthSignatureUseCase> fetchNvfsAuthSignatureUseCaseProvider,
      Provider<Installation> installationProvider,
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new WriteTransmissionUseCase_Factory(
        fetchNvfsAuthSignatureUseCaseProvider,
        installationProvider,
        connectionProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
