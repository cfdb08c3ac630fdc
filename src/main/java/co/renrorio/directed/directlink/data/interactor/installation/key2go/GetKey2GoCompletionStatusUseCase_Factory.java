/*
 * Builds GetKey2GoCompletionStatusUseCase for Dagger from four injected providers. The constructor
 * and the static create method only keep the providers, and every get call resolves all four and
 * constructs a new use case. Because each instance gets its own prepared dump through prepare,
 * handing out a fresh object per call keeps one caller's dump from affecting another's.
 */
package co.renrorio.directed.directlink.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.device.GetFirmwareFromDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory; the dependency graph calls get whenever it needs this use case.
 */
public final class GetKey2GoCompletionStatusUseCase_Factory
    implements Factory<GetKey2GoCompletionStatusUseCase> {
  private final Provider<GetFirmwareFromDeviceUseCase> getFirmwareFromDeviceUseCaseProvider;

  private final Provider<GetKey2GoKeyTypesUseCase> getKey2GoKeyTypesUseCaseProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Stores the providers unresolved, so creating the factory does not create the firmware or
   * key-type use cases.
   */
  public GetKey2GoCompletionStatusUseCase_Factory(
      Provider<GetFirmwareFromDeviceUseCase> getFirmwareFromDeviceUseCaseProvider,
      Provider<GetKey2GoKeyTypesUseCase> getKey2GoKeyTypesUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.getFirmwareFromDeviceUseCaseProvider = getFirmwareFromDeviceUseCaseProvider;
    this.getKey2GoKeyTypesUseCaseProvider = getKey2GoKeyTypesUseCaseProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetKey2GoCompletionStatusUseCase get() {
    // The argument order here mirrors the use case constructor: firmware, key types, thread
    // executor, post-execution thread.
    return new GetKey2GoCompletionStatusUseCase(
        getFirmwareFromDeviceUseCaseProvider.get(),
        getKey2GoKeyTypesUseCaseProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same providers in the same order.
   */
  public static GetKey2GoCompletionStatusUseCase_Factory create(
      Provider<GetFirmwareFromDeviceUseCase> getFirmwareFromDeviceUseCaseProvider,
      Provider<GetKey2GoKeyTypesUseCase> getKey2GoKeyTypesUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetKey2GoCompletionStatusUseCase_Factory(
        getFirmwareFromDeviceUseCaseProvider,
        getKey2GoKeyTypesUseCaseProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
