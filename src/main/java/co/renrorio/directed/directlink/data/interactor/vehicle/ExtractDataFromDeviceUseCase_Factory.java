/*
 * Builds ExtractDataFromDeviceUseCase instances for Dagger from four injected providers, in the
 * same order as the use case constructor. Each call to get asks every provider for its value and
 * constructs a new use case. Whether those dependencies are new objects or shared ones depends on
 * how each provider is bound.
 */
package co.renrorio.directed.directlink.data.interactor.vehicle;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.device.GetProductUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.UpdateKitDumpUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtractDataFromDeviceUseCase_Factory implements Factory<ExtractDataFromDeviceUseCase> {
  private final Provider<GetProductUseCase> getProductUseCaseProvider;

  private final Provider<UpdateKitDumpUseCase> updateKitDumpUseCaseProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Only stores the providers; none is called here, so dependencies are resolved at the time get
   * is called.
   */
  public ExtractDataFromDeviceUseCase_Factory(
      Provider<GetProductUseCase> getProductUseCaseProvider,
      Provider<UpdateKitDumpUseCase> updateKitDumpUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.getProductUseCaseProvider = getProductUseCaseProvider;
    this.updateKitDumpUseCaseProvider = updateKitDumpUseCaseProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ExtractDataFromDeviceUseCase get() {
    // Every get returns a separate use case, so each caller gets its own prepare state and does
    // not share fields with other callers.
    return new ExtractDataFromDeviceUseCase(
        getProductUseCaseProvider.get(),
        updateKitDumpUseCaseProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Static shortcut equivalent to calling the constructor with the same four providers.
   */
  public static ExtractDataFromDeviceUseCase_Factory create(
      Provider<GetProductUseCase> getProductUseCaseProvider,
      Provider<UpdateKitDumpUseCase> updateKitDumpUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ExtractDataFromDeviceUseCase_Factory(
        getProductUseCaseProvider,
        updateKitDumpUseCaseProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
