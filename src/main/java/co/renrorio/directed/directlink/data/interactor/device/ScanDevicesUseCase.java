package co.renrorio.directed.directlink.data.interactor.device;

import co.renrorio.directardware.ngmm.NgmmDeviceScanner;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;

import javax.inject.Inject;

import rx.Observable;

/**
 * Scans NGMM devices. You can set the {@link #mShowOnlyInstallerAllowedDevices} parameter
 * to filter or not the result received on the observable.
 */
public class ScanDevicesUseCase extends UseCase<NgmmDeviceScanner.Result> {

  private final NgmmDeviceScanner mDeviceScanner;

  /**
   * Whether only the scan results allowed for installers are delivered.
   */
  private boolean mShowOnlyInstallerAllowedDevices = true;

  /**
   * Default constructor.
   *
   * @param mDeviceScanner    The scanner used by the use case to execute the scan.
   * @param threadExecutor    The executor of the use case.
   * @param postExecutionThread The thread provided for the {@link Observable}.
   */
  @Inject
  public ScanDevicesUseCase(NgmmDeviceScanner mDeviceScanner,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.mDeviceScanner = mDeviceScanner;
  }

  /**
   * Prepare the use case.
   */
  public ScanDevicesUseCase prepare(boolean showOnlyInstallerAllowedDevices) {
    // The flag is stored on this instance and stays set for later scans. If prepare() is never
    // called, the default of true keeps the installer-only filter on.
    mShowOnlyInstallerAllowedDevices = showOnlyInstallerAllowedDevices;
    return this;
  }

  @Override
  public Observable<NgmmDeviceScanner.Result> buildUseCaseObservable() {
    // The filter reads the flag each time a result arrives, not once when the scan starts. A
    // prepare() call made during a running scan therefore changes which of the remaining results
    // get through.
    return mDeviceScanner.scan(NgmmDeviceScanner::distinctInstallerKeySelector)
        .filter(this::isIncludedNgmmDevice);
  }

  /**
   * Verifies if the scanned result of the scanner should be delivered by {@link #buildUseCaseObservable()}.
   *
   * @param result The scanner result data.
   * @return Whether or not the result should be included in the production of the Observable or not.
   */
  private boolean isIncludedNgmmDevice(NgmmDeviceScanner.Result result) {
    // With the flag false, every result passes. With it true, only results whose
    // isInstallerAllowed() is true pass.
    return !mShowOnlyInstallerAllowedDevices || result.isInstallerAllowed();
  }
}
