/*
 * Waits for the connected device to broadcast a D2D status message marking Key2Go as ready, then
 * emits a single null and completes. prepare must set a positive timeout and its unit before the
 * observable is built. If no matching message arrives in time, the timeout is logged and the
 * stream still emits null, so callers go on to fetch log data; any other error is passed
 * downstream.
 */
package co.renrorio.directed.directlink.data.interactor.installation.key2go;

import co.renrorio.directardware.protocol.d2d.D2DMessage;
import co.renrorio.directardware.protocol.d2d.D2DStatusMessageType;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import com.google.common.base.Preconditions;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class GetKey2GoReadyStatusUseCase extends UseCase<Void> {

    /**
     * Supplies the device connection whose broadcast stream is watched for the ready message.
     */
    private NgmmDeviceConnectionProvider mConnectionProvider;

    /**
     * Long.MIN_VALUE marks the timeout as unset; prepare accepts only values greater than 0, so it
     * can never store the marker.
     */
    private long mTimeout = Long.MIN_VALUE;
    private TimeUnit mTimeoutUnit;

    @Inject
    protected GetKey2GoReadyStatusUseCase(NgmmDeviceConnectionProvider connectionProvider,
                                          ThreadExecutor threadExecutor,
                                          PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mConnectionProvider = connectionProvider;
    }

    public GetKey2GoReadyStatusUseCase prepare(long timeout, TimeUnit timeoutUnit) {
        Preconditions.checkArgument(timeout > 0, "Timeout must be strictly greater than 0");
        mTimeout = timeout;
        mTimeoutUnit = Preconditions.checkNotNull(timeoutUnit, "Timeout unit must be set.");
        return this;
    }

    @Override
    public Observable<Void> buildUseCaseObservable() {

        // Both checks throw IllegalStateException at build time if prepare was not called.
        Preconditions.checkState(mTimeout != Long.MIN_VALUE, "Timeout must be set, did you forgot to call prepare?");
        Preconditions.checkState(mTimeoutUnit != null, "Timeout unit must be set, did you forgot to call prepare?");

        // Each connection the provider emits gets its own wait on that device's D2D messages.
        return mConnectionProvider
                .provide()
                .flatMap(ngmm -> ngmm.broadcast()
                        .d2dMessages()
                        .filter(this::isKey2GoReadyMessage)
                        .take(1)
                        .map(d2DMessage -> (Void) null) // Map message to the Void return type
                        .timeout(mTimeout, mTimeoutUnit)
                        .onErrorResumeNext(e -> {
                            // A timeout is logged as an IllegalStateException but is not critical, so it is
                            // consumed and we proceed as though key2go was ready. Other errors are passed on.
                            if (e instanceof TimeoutException) {
                                Timber.e(new IllegalStateException(), "Key2Go ready status was not received " +
                                        "within [%d %s]. Trying to fetch it log data anyway.", mTimeout, mTimeoutUnit);
                                // Emits one null and completes, the same shape as the success
                                // path, so callers cannot tell a timeout from a real ready signal.
                                return Observable.just(null);
                            } else {
                                return Observable.error(e);
                            }
                        }));
    }

    /**
     * Compares only the message type ids, so any message whose type id equals SET_KEY2GO_READY
     * counts as ready.
     */
    private boolean isKey2GoReadyMessage(D2DMessage<?> d2DMessage) {
        return d2DMessage.getType().getId() ==
                D2DStatusMessageType.SET_KEY2GO_READY.getId();
    }
}
