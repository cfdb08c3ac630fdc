/*
 * Reads the current battery charge as a fraction between level and scale from the sticky
 * ACTION_BATTERY_CHANGED broadcast.
 */
package co.renrorio.directed.directlink.data.interactor.installation.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;

import javax.inject.Inject;

import rx.Observable;

/**
 * Use case for fetching the battery level.
 */
public class GetBatteryStatusUseCase extends UseCase<Float> {

  private static final int NOT_SET = -1;

  private Context mContext;

  @Inject
  public GetBatteryStatusUseCase(Context context, PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor) {

    super(threadExecutor, postExecutionThread);
    this.mContext = context;
  }

  /**
   * Execute the use case and return the battery level
   *
   * @return float value of the battery level
   */
  @Override
  public Observable<Float> buildUseCaseObservable() {
    IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    // fromCallable delays registerReceiver until subscription, so each subscription reads the
    // current value. With a null receiver, Android only returns the last sticky battery intent, or
    // null if there is none.
    return Observable.fromCallable(() -> mContext.registerReceiver(null, ifilter))
        .flatMap(this::extractBatteryStatus);
  }

  private Observable<Float> extractBatteryStatus(Intent intent) {
    // A null intent, as when no sticky battery broadcast exists, ends the stream with no value.
    if (intent == null) {
      return Observable.empty();
    }

    final int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, NOT_SET);
    final int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, NOT_SET);

    // A missing extra leaves the stream empty rather than emitting a ratio built from -1, and
    // IsBatteryLowUseCase turns that empty stream into false.
    if (level == NOT_SET || scale == NOT_SET) {
      return Observable.empty();
    }

    // The float cast avoids integer division: a level of 45 and a scale of 100 give 0.45 rather
    // than 0.
    return Observable.just(level / (float) scale);
  }
}
