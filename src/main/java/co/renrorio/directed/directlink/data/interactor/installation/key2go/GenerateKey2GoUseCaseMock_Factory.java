package co.renrorio.directed.directlink.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the mock. Every get() builds a new instance and does not cache it.
 */
public final class GenerateKey2GoUseCaseMock_Factory implements Factory<GenerateKey2GoUseCaseMock> {
  private final Provider<GetKey2GoKeyUseCase> getKey2GoKeyUseCaseProvider;

  private final Provider<GetKey2GoKeyTypesUseCase> getKey2GoKeyTypesUseCaseProvider;

  private final Provider<GetKey2GoReadyStatusUseCase> getKey2GoReadyStatusUseCaseProvider;

  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;

  private final Provider<PollKey2GoGenerationStatusUseCase> pollKey2GoGenerationStatusUseCaseProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<StartKey2GoGenerationUseCase> startKey2GoGenerationUseCaseProvider;

  private final Provider<ValidateKey2GoLogUseCase> validateKey2GoLogUseCaseProvider;

  /**
   * The providers are stored rather than resolved. Each dependency is fetched only when get()
   * runs, and again on every call.
   */
  public GenerateKey2GoUseCaseMock_Factory(
      Provider<GetKey2GoKeyUseCase> getKey2GoKeyUseCaseProvider,
      Provider<GetKey2GoKeyTypesUseCase> getKey2GoKeyTypesUseCaseProvider,
      Provider<GetKey2GoReadyStatusUseCase> getKey2GoReadyStatusUseCaseProvider,
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<PollKey2GoGenerationStatusUseCase> pollKey2GoGenerationStatusUseCaseProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<StartKey2GoGenerationUseCase> startKey2GoGenerationUseCaseProvider,
      Provider<ValidateKey2GoLogUseCase> validateKey2GoLogUseCaseProvider) {
    this.getKey2GoKeyUseCaseProvider = getKey2GoKeyUseCaseProvider;
    this.getKey2GoKeyTypesUseCaseProvider = getKey2GoKeyTypesUseCaseProvider;
    this.getKey2GoReadyStatusUseCaseProvider = getKey2GoReadyStatusUseCaseProvider;
    this.connectionProvider = connectionProvider;
    this.pollKey2GoGenerationStatusUseCaseProvider = pollKey2GoGenerationStatusUseCaseProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.startKey2GoGenerationUseCaseProvider = startKey2GoGenerationUseCaseProvider;
    this.validateKey2GoLogUseCaseProvider = validateKey2GoLogUseCaseProvider;
  }

  @Override
  public GenerateKey2GoUseCaseMock get() {
    // The argument order must match the mock constructor. PostExecutionThread comes before
    // ThreadExecutor here, unlike the superclass's field order. A swap of same-typed positions
    // would not compile, but a reordered constructor would need this call updated.
    return new GenerateKey2GoUseCaseMock(
        getKey2GoKeyUseCaseProvider.get(),
        getKey2GoKeyTypesUseCaseProvider.get(),
        getKey2GoReadyStatusUseCaseProvider.get(),
        connectionProvider.get(),
        pollKey2GoGenerationStatusUseCaseProvider.get(),
        postExecutionThreadProvider.get(),
        threadExecutorProvider.get(),
        startKey2GoGenerationUseCaseProvider.get(),
        validateKey2GoLogUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor. It performs no resolution, so the providers are not
   * touched until get().
   */
  public static GenerateKey2GoUseCaseMock_Factory create(
      Provider<GetKey2GoKeyUseCase> getKey2GoKeyUseCaseProvider,
      Provider<GetKey2GoKeyTypesUseCase> getKey2GoKeyTypesUseCaseProvider,
      Provider<GetKey2GoReadyStatusUseCase> getKey2GoReadyStatusUseCaseProvider,
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<PollKey2GoGenerationStatusUseCase> pollKey2GoGenerationStatusUseCaseProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<StartKey2GoGenerationUseCase> startKey2GoGenerationUseCaseProvider,
      Provider<ValidateKey2GoLogUseCase> validateKey2GoLogUseCaseProvider) {
    return new GenerateKey2GoUseCaseMock_Factory(
        getKey2GoKeyUseCaseProvider,
        getKey2GoKeyTypesUseCaseProvider,
        getKey2GoReadyStatusUseCaseProvider,
        connectionProvider,
        pollKey2GoGenerationStatusUseCaseProvider,
        postExecutionThreadProvider,
        threadExecutorProvider,
        startKey2GoGenerationUseCaseProvider,
        validateKey2GoLogUseCaseProvider);
  }
}
