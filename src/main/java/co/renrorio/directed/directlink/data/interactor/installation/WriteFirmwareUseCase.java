/*
 * Downloads the firmware blob for a chosen firmware and flashes it onto a connected device,
 * reporting FlashProgress steps as it goes. prepare stores the FirmwareSelection, which
 * buildProgressReporterObservable requires before it builds anything. That chain gets the session,
 * builds a fetch request, calls the installation API, keeps the first blob and flashes it over a
 * connection from the connection provider. Each step pushes its own progress item straight into
 * the outer subscriber as a side effect. The outer observable drops the inner chain's own events
 * and forwards only its error or completion.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directardware.ngmm.flashing.FirmwareBlob;
import co.renrorio.directardware.ngmm.flashing.FlashFirmwareProgressEvent;
import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.request.installation.FetchFirmwareBlobRequest;
import co.renrorio.directed.directlink.data.exception.api.ServerFailureException;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.installation.FirmwareSelection;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import com.google.common.base.Preconditions;
import com.google.common.base.Stopwatch;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

public class WriteFirmwareUseCase extends UseCase<FlashProgress> {

    /**
     * Five minutes expressed in seconds (300); it is passed to flash together with
     * TimeUnit.SECONDS.
     */
    private static final long FLASH_TO_DEVICE_TIMEOUT_IN_SECONDS = TimeUnit.MINUTES.toSeconds(5);

    private final DirectedApi mDirectedApi;
    private final GetSessionUseCase mGetSessionUseCase;
    private final NgmmDeviceConnectionProvider mConnectionProvider;

    /**
     * Null until prepare runs; buildProgressReporterObservable refuses to run while it is null.
     */
    private FirmwareSelection mFirmwareSelection;

    @Inject
    public WriteFirmwareUseCase(
            GetSessionUseCase getSessionUseCase,
            DirectedApi directedApi,
            NgmmDeviceConnectionProvider connectionProvider,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread
    ) {
        super(threadExecutor, postExecutionThread);
        mGetSessionUseCase = getSessionUseCase;
        mDirectedApi = directedApi;
        mConnectionProvider = connectionProvider;
    }

    public WriteFirmwareUseCase prepare(FirmwareSelection firmwareSelection) {
        mFirmwareSelection = Preconditions.checkNotNull(firmwareSelection, "Firmware selection must be set.");
        return this;
    }

    @Override
    public Observable<FlashProgress> buildUseCaseObservable() {
        // Progress reaches the subscriber through onNext calls made inside the steps, so the inner
        // events are ignored here. Adding the inner subscription to the subscriber ties the two
        // together: unsubscribing from the outer observable also unsubscribes the download and
        // flash chain.
        return Observable.create(subscriber ->
                subscriber.add(
                        buildProgressReporterObservable(subscriber).subscribe(
                                event -> {
                                },
                                subscriber::onError,
                                subscriber::onCompleted
                        )
                )
        );
    }

    /**
     * Runs when the outer observable is subscribed, not when it is built, so the checkState fires
     * during subscription. Taking the subscriber lets each step push progress directly while the
     * step's value moves on down the chain.
     */
    protected Observable<FlashFirmwareProgressEvent> buildProgressReporterObservable(Subscriber<? super FlashProgress> subscriber) {
        Preconditions.checkState(mFirmwareSelection != null, "Firmware selection must be set, did you call prepare?");

        // Progress arrives in this order. First comes the request item, before the request object
        // exists. Next comes the fetch item, before the API call. The extract item follows when
        // the response arrives. Last comes a flash item when the flash stream is subscribed,
        // followed by one chunk item per flash event.
        return mGetSessionUseCase.buildUseCaseObservable()
                .map(session -> createFetchFirmwareBlobRequest(session, subscriber))
                .flatMap(request -> fetchFirmwareBlob(request, subscriber))
                .flatMap(response -> extractFirmwareBlob(response, subscriber))
                .flatMap(firmwareBlob -> flashFirmware(firmwareBlob, subscriber));
    }

    private FetchFirmwareBlobRequest createFetchFirmwareBlobRequest(Session session, Subscriber<? super FlashProgress> subscriber) {
        subscriber.onNext(FlashProgress.createFetchFirmwareBlobRequest());
        return new FetchFirmwareBlobRequest(session, mFirmwareSelection);
    }

    private Observable<List<FirmwareBlob>> fetchFirmwareBlob(FetchFirmwareBlobRequest request, Subscriber<? super FlashProgress> subscriber) {
        subscriber.onNext(FlashProgress.fetchFirmwareBlob());
        return mDirectedApi.installation().fetchFirmwareBlob(request);
    }

    private Observable<FirmwareBlob> extractFirmwareBlob(List<FirmwareBlob> response, Subscriber<? super FlashProgress> subscriber) {
        subscriber.onNext(FlashProgress.extractFirmwareBlob());

        // A null or empty list becomes a ServerFailureException. It reaches the subscriber through
        // onError, and the chain stops before any device connection is requested.
        if (response == null || response.isEmpty()) {
            return Observable.error(new ServerFailureException());
        }

        // When several blobs come back, only the first is flashed; the others are only noted in
        // the log.
        if (response.size() > 1) {
            Timber.d("More than one response, only keeping first.");
        }

        return Observable.just(response.get(0));
    }

    private Observable<FlashFirmwareProgressEvent> flashFirmware(FirmwareBlob firmwareBlob, Subscriber<? super FlashProgress> subscriber) {
        // A new stopwatch is made per flash call and started only when flash is subscribed. The
        // logged duration therefore covers the device write, not the download.
        Stopwatch stopwatch = Stopwatch.createUnstarted();

        return mConnectionProvider.provide()
                .flatMap(connection -> connection.firmware().flash(firmwareBlob, FLASH_TO_DEVICE_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                        .doOnSubscribe(() -> {
                            stopwatch.start();
                            subscriber.onNext(FlashProgress.flashFirmware());
                        })
                        .doOnNext(flashFirmwareProgressEvent -> {
                            // Null events are skipped, so they produce no progress item.
                            if (flashFirmwareProgressEvent == null) {
                                return;
                            }

                            // Example: an event at chunk 3 of 10 produces flashFirmware(3, 10).
                            subscriber.onNext(FlashProgress.flashFirmware(flashFirmwareProgressEvent.getCurrentChunk(), flashFirmwareProgressEvent.getChunkCount()));
                        })
                        .doOnTerminate(() -> Timber.i("Firmware flashing took [%s ms].", stopwatch.elapsed(TimeUnit.MILLISECONDS))));
    }

}
