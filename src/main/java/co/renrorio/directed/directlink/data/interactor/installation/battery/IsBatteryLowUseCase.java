package co.renrorio.directed.directlink.data.interactor.installation.battery;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;

import javax.inject.Inject;

import rx.Observable;

/**
 * Checks if the battery is critically low. This version is simple, if the device is at or below
 * 10% we advise that they charge their device.
 */
public class IsBatteryLowUseCase extends UseCase<Boolean> {

  /**
   * The level is a 0 to 1 fraction. The test is inclusive, so level 10 with scale 100 gives 0.1f,
   * which equals this value and counts as low.
   */
  private static final float WARNING_BATTERY_LEVEL = 0.10f;
  GetBatteryStatusUseCase mGetBatteryStatusUseCase;

  @Inject
  public IsBatteryLowUseCase(GetBatteryStatusUseCase getBatteryStatusUseCase,
      PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor) {

    super(threadExecutor, postExecutionThread);
    mGetBatteryStatusUseCase = getBatteryStatusUseCase;
  }

  /**
   * Returns true if the battery level is very low
   *
   * @return True if the battery is low. False otherwise
   */
  @Override
  protected Observable<Boolean> buildUseCaseObservable() {
    // An unknown battery level makes the inner stream empty, and that case is reported as not low.
    return mGetBatteryStatusUseCase
        .buildUseCaseObservable()
        .map(this::setBatteryStatus)
        .defaultIfEmpty(false);
  }

  private Boolean setBatteryStatus(Float batteryLevel) {
    return batteryLevel <= WARNING_BATTERY_LEVEL;
  }
}
