/*
 * Supplies ResetDeviceUseCase instances to Dagger. The constructor stores five providers and calls
 * none of them, so no dependency is resolved until get() runs. Each get() call asks every provider
 * for a value and passes the results to a new ResetDeviceUseCase, so whether two use cases share a
 * dependency depends on the providers passed in, not on this class. The static create method
 * builds the factory from the same providers.
 */
package co.renrorio.directed.directlink.data.interactor.device;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.installation.WriteFirmwareUseCase;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetDeviceUseCase_Factory implements Factory<ResetDeviceUseCase> {
  private final Provider<GetLatestAnalogFirmwareUseCase> getLatestAnalogFirmwareUseCaseProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<NgmmDeviceConnectionProvider> ngmmConnectionProvider;

  private final Provider<WriteFirmwareUseCase> writeFirmwareUseCaseProvider;

  /**
   * Only stores the providers; a provider that would fail does not fail until get() is called.
   */
  public ResetDeviceUseCase_Factory(
      Provider<GetLatestAnalogFirmwareUseCase> getLatestAnalogFirmwareUseCaseProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<NgmmDeviceConnectionProvider> ngmmConnectionProvider,
      Provider<WriteFirmwareUseCase> writeFirmwareUseCaseProvider) {
    this.getLatestAnalogFirmwareUseCaseProvider = getLatestAnalogFirmwareUseCaseProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.ngmmConnectionProvider = ngmmConnectionProvider;
    this.writeFirmwareUseCaseProvider = writeFirmwareUseCaseProvider;
  }

  @Override
  public ResetDeviceUseCase get() {
    // The argument order must follow ResetDeviceUseCase's constructor: analog firmware lookup,
    // post-execution thread, thread executor, connection provider, firmware writer. Here the
    // post-execution thread comes before the thread executor, so swapping the two providers would
    // not be caught if both types ever matched.
    return new ResetDeviceUseCase(
        getLatestAnalogFirmwareUseCaseProvider.get(),
        postExecutionThreadProvider.get(),
        threadExecutorProvider.get(),
        ngmmConnectionProvider.get(),
        writeFirmwareUseCaseProvider.get());
  }

  /**
   * Takes the same parameters, in the same order, as the constructor and only forwards them.
   */
  public static ResetDeviceUseCase_Factory create(
      Provider<GetLatestAnalogFirmwareUseCase> getLatestAnalogFirmwareUseCaseProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<NgmmDeviceConnectionProvider> ngmmConnectionProvider,
      Provider<WriteFirmwareUseCase> writeFirmwareUseCaseProvider) {
    return new ResetDeviceUseCase_Factory(
        getLatestAnalogFirmwareUseCaseProvider,
        postExecutionThreadProvider,
        threadExecutorProvider,
        ngmmConnectionProvider,
        writeFirmwareUseCaseProvider);
  }
}
