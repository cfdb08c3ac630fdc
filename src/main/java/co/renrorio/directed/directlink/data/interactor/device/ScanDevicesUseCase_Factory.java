/*
 * Supplies ScanDevicesUseCase instances: three providers are kept, and each get() call pulls the
 * scanner, thread executor and post-execution thread to build a new use case.
 */
package co.renrorio.directed.directlink.data.interactor.device;

import co.renrorio.directardware.ngmm.NgmmDeviceScanner;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanDevicesUseCase_Factory implements Factory<ScanDevicesUseCase> {
  private final Provider<NgmmDeviceScanner> deviceScannerProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ScanDevicesUseCase_Factory(
      Provider<NgmmDeviceScanner> deviceScannerProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.deviceScannerProvider = deviceScannerProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ScanDevicesUseCase get() {
    // Every call returns a new instance whose installer-only filter starts as true, so a value set
    // through prepare on one instance does not carry over to the next.
    return new ScanDevicesUseCase(
        deviceScannerProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Forwards the three providers unchanged to the constructor.
   */
  public static ScanDevicesUseCase_Factory create(
      Provider<NgmmDeviceScanner> deviceScannerProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ScanDevicesUseCase_Factory(
        deviceScannerProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
