/*
 * Resets a connected device in three steps run one after another: a hard reset to clear
 * configuration, flashing the latest analog firmware for the vehicle's product, and a request for
 * operational mode. Each step pushes a ResetDeviceProgressEvent to the outer subscriber when it is
 * subscribed, which is when it begins. The reset and mode steps log their errors and carry on. A
 * failure while finding or writing firmware ends the whole sequence with that error, and the
 * operational mode step is then not run. Progress values from writing are not forwarded.
 */
package co.renrorio.directed.directlink.data.interactor.device;

import co.renrorio.directardware.ngmm.connection.NgmmDeviceConnection;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.interactor.installation.FlashProgress;
import co.renrorio.directed.directlink.data.interactor.installation.WriteFirmwareUseCase;
import co.renrorio.directed.directlink.data.model.device.ResetDeviceProgressEvent;
import co.renrorio.directed.directlink.data.model.installation.FirmwareSelection;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import javax.inject.Inject;

import rx.Observable;
import rx.Single;
import rx.Subscriber;

import timber.log.Timber;

public class ResetDeviceUseCase extends UseCase<ResetDeviceProgressEvent> {
  private final GetLatestAnalogFirmwareUseCase mGetLatestAnalogFirmwareUseCase;
  private final WriteFirmwareUseCase mWriteFirmwareUseCase;
  private final NgmmDeviceConnectionProvider mNgmmDeviceConnectionProvider;

  @Inject
  public ResetDeviceUseCase(GetLatestAnalogFirmwareUseCase latestAnalogFirmwareUseCase, PostExecutionThread thread, ThreadExecutor executor, NgmmDeviceConnectionProvider ngmmDeviceConnectionProvider, WriteFirmwareUseCase writeFirmwareUseCase) {
    super(executor, thread);
    mGetLatestAnalogFirmwareUseCase = latestAnalogFirmwareUseCase;
    mWriteFirmwareUseCase = writeFirmwareUseCase;
    mNgmmDeviceConnectionProvider = ngmmDeviceConnectionProvider;
  }

  @Override
  protected Observable<ResetDeviceProgressEvent> buildUseCaseObservable() {
    // Progress events are sent from inside the steps, not from this inner stream. Its items are
    // ignored, and only its error or completion reaches the subscriber. The inner subscription is
    // added to the subscriber, so unsubscribing from the outer stream also cancels the running
    // step.
    return Observable.create(subscriber -> {

      subscriber.add(
          buildProgressReporterObservable(subscriber)
              .subscribe(
                  (ignore) -> { /* ignore */ },
                  subscriber::onError,
                  subscriber::onCompleted
              )
      );
    });
  }

  /**
   * concat subscribes to each step only after the one before it completes. Each progress event
   * therefore fires in order, right as its step starts.
   */
  private Observable<Void> buildProgressReporterObservable(Subscriber<? super ResetDeviceProgressEvent> subscriber) {
    return Observable.concat(
        clearConfiguration(subscriber),
        flashFirmware(subscriber),
        putDeviceInOperationalMode(subscriber)
    )
    .toList()
    .flatMap($ -> null);
  }

  /**
   * onErrorReturn turns any connection or reset failure into a normal null item followed by
   * completion. Because of this, flashing still runs after a failed reset.
   */
  private Observable<Void> clearConfiguration(Subscriber<? super ResetDeviceProgressEvent> subscriber) {
    return mNgmmDeviceConnectionProvider.provide()
        .flatMap(this::performHardReset)
        .doOnSubscribe(() -> {
          Timber.d("Performing hard reset operation.");
          subscriber.onNext(ResetDeviceProgressEvent.clearingConfiguration());
        })
        .onErrorReturn(e -> {
          Timber.e(e, "There was an error while trying to perform the hard reset.");
          return null;
        });
  }

  /**
   * The result of the reset command is only logged, then mapped to null, so a reported failure
   * does not stop the sequence.
   */
  private Observable<Void> performHardReset(NgmmDeviceConnection connection) {
    return connection.utilities().hardReset()
        .doOnNext(success -> Timber.d("The hard reset command result was [%s].", success))
        .map((ignore) -> null);
  }

  /**
   * No onErrorReturn here, so a missing firmware or a write error stops the concat.
   */
  private Observable<FlashProgress> flashFirmware(Subscriber<? super ResetDeviceProgressEvent> subscriber) {
    return retrieveFirmware()
        .flatMapObservable(this::writeFirmware)
        .doOnSubscribe(() -> subscriber.onNext(ResetDeviceProgressEvent.flashingFirmware()));
  }

  /**
   * toSingle needs exactly one item. GetLatestAnalogFirmwareUseCase gives that through first(), or
   * an error when none matches.
   */
  private Single<FirmwareSelection> retrieveFirmware() {
    return mGetLatestAnalogFirmwareUseCase.buildUseCaseObservable()
        .map(FirmwareSelection::fromFirmware)
        .toSingle();
  }

  /**
   * prepare() changes the injected WriteFirmwareUseCase, so it must come before the build in this
   * same chain.
   */
  private Observable<FlashProgress> writeFirmware(FirmwareSelection firmwareSelection) {
    return mWriteFirmwareUseCase.prepare(firmwareSelection).buildUseCaseObservable();
  }

  /**
   * Errors are swallowed the same way as in clearConfiguration. The reset then completes even if
   * the mode request fails.
   */
  private Observable<Void> putDeviceInOperationalMode(Subscriber<? super ResetDeviceProgressEvent> subscriber) {
    return mNgmmDeviceConnectionProvider.provide()
        .flatMap(this::putInOperationalMode)
        .doOnSubscribe(() -> {
          Timber.d("Putting device in operational mode.");
          subscriber.onNext(ResetDeviceProgressEvent.operationalMode());
        })
        .onErrorReturn(e -> {
          Timber.e(e, "There was an error while trying to put the device in operational mode.");
          return null;
        });
  }

  /**
   * Whatever the d2d operational mode request emits is passed through as the step's result. The
   * outer subscriber ignores it.
   */
  private Observable<Void> putInOperationalMode(NgmmDeviceConnection ngmmDeviceConnection) {
    return ngmmDeviceConnection.d2d().requestOperationalMode();
  }
}
