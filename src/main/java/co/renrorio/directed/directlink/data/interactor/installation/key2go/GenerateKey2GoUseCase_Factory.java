/*
 * Builds a GenerateKey2GoUseCase for Dagger by drawing one instance from each of nine injected
 * providers. The constructor and the static create method only store the providers. Every call to
 * get asks each provider again, so whether the use case's collaborators are shared or fresh
 * depends on how those providers are bound. The argument order in get must match the
 * GenerateKey2GoUseCase constructor exactly, because several parameters differ only by type.
 */
package co.renrorio.directed.directlink.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so the dependency graph can produce the use case on demand, without
 * the use case knowing its collaborators' providers.
 */
public final class GenerateKey2GoUseCase_Factory implements Factory<GenerateKey2GoUseCase> {
  private final Provider<GetKey2GoKeyUseCase> getKey2GoKeyUseCaseProvider;

  private final Provider<GetKey2GoKeyTypesUseCase> getKey2GoKeyTypesUseCaseProvider;

  private final Provider<GetKey2GoReadyStatusUseCase> getKey2GoReadyStatusUseCaseProvider;

  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;

  /**
   * Provider for the step that repeatedly checks generation progress; it is resolved only when get
   * is called, not when the factory is constructed.
   */
  private final Provider<PollKey2GoGenerationStatusUseCase>
      pollKey2GoGenerationStatusUseCaseProvider;

  /**
   * PostExecutionThread comes before ThreadExecutor here, mirroring the use case constructor;
   * swapping them in get would not compile, since the types differ.
   */
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<StartKey2GoGenerationUseCase> startKey2GoGenerationUseCaseProvider;

  private final Provider<ValidateKey2GoLogUseCase> validateKey2GoLogUseCaseProvider;

  /**
   * Stores the providers without resolving any of them, so building the factory never triggers
   * creation of the nine dependencies.
   */
  public GenerateKey2GoUseCase_Factory(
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
  public GenerateKey2GoUseCase get() {
    // Each call resolves all nine providers and returns a new use case, so two calls yield two
    // distinct GenerateKey2GoUseCase instances even if some providers return shared objects.
    return new GenerateKey2GoUseCase(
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
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static GenerateKey2GoUseCase_Factory create(
      Provider<GetKey2GoKeyUseCase> getKey2GoKeyUseCaseProvider,
      Provider<GetKey2GoKeyTypesUseCase> getKey2GoKeyTypesUseCaseProvider,
      Provider<GetKey2GoReadyStatusUseCase> getKey2GoReadyStatusUseCaseProvider,
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<PollKey2GoGenerationStatusUseCase> pollKey2GoGenerationStatusUseCaseProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<StartKey2GoGenerationUseCase> startKey2GoGenerationUseCaseProvider,
      Provider<ValidateKey2GoLogUseCase> validateKey2GoLogUseCaseProvider) {
    return new GenerateKey2GoUseCase_Factory(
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
