/*
 * Base class for request/response exchanges with an NGMM device over a BLE connection, used as an
 * Observable source. On subscription it sets up notifications on the control characteristic and
 * calls start() once they are ready. It then joins notification chunks into packets and passes
 * each decoded packet to processPacket. Subclasses declare ordered states with states(...), move
 * forward one step at a time with transitionTo, write packets, and end with finishWithResult or
 * finishWithError. Both end paths unsubscribe the subscriber and set a finished flag. An optional
 * timeout covers the notification stream.
 */
package co.renrorio.directardware.ngmm;

import android.bluetooth.BluetoothGattCharacteristic;

import co.renrorio.directardware.Payload;
import co.renrorio.directardware.exception.NgmmDeviceInternalTimeoutException;
import co.renrorio.directardware.exception.NgmmDeviceStateMachineException;
import co.renrorio.directardware.exception.NgmmStateMachineTimeoutException;
import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.helper.Bytes;
import co.renrorio.directardware.helper.Delay;
import co.renrorio.directardware.helper.Timeout;
import co.renrorio.directardware.ngmm.connection.NgmmPacketWriter;
import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.polidea.rxandroidble.RxBleConnection;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rx.Completable;
import rx.Observable;
import rx.Observer;
import rx.Subscriber;

import timber.log.Timber;

public abstract class NgmmStateMachine<T, S> implements Observable.OnSubscribe<T>, Observer<byte[]> {

    /**
     * Long.MAX_VALUE with Timeout.INFINITE_UNIT means no timeout. The value is also reported in
     * NgmmStateMachineTimeoutException.
     */
    private final long mTimeout;
    private final TimeUnit mTimeoutUnit;
    private final RxBleConnection mBleConnection;

    /**
     * Assigned on each call(), so an instance drives the subscriber of its latest subscription.
     */
    private Subscriber<? super T> mSubscriber;
    private List<S> mStates;
    private int mCurrentStateIndex;
    private boolean mFinished;

    /**
     * Gathers notification chunks until Payload reports the end of a packet. It is recreated by
     * states(...), so states(...) must run before any data arrives.
     */
    private Payload mPayload;

    protected NgmmStateMachine(RxBleConnection bleConnection) {
        this(bleConnection, Long.MAX_VALUE, Timeout.INFINITE_UNIT);
    }

    protected NgmmStateMachine(RxBleConnection bleConnection, long timeout, TimeUnit timeoutUnit) {
        mBleConnection = bleConnection;
        mTimeout = timeout;
        mTimeoutUnit = timeoutUnit;
    }

    protected RxBleConnection getBleConnection() {
        return mBleConnection;
    }

    @Override
    public void call(Subscriber<? super T> subscriber) {
        mSubscriber = subscriber;
        // mSubscriber must be assigned first, because the base setUp reads the field and not its
        // parameter.
        setUp(mSubscriber);
    }

    protected void setUp(Subscriber<? super T> subscriber) {
        // Adding the notification subscription to the subscriber ties their lifetimes, so
        // tearDown's unsubscribe also stops notifications.
        mSubscriber.add(createPacketListener(NgmmCharacteristics.CONTROL_FROM)
            .subscribe(this));
    }

    private Observable<byte[]> createPacketListener(UUID characteristicUuid) {
        Observable<byte[]> listener =
            mBleConnection.setupNotification(characteristicUuid)
                // The state machine is only started once the notification has been set up,
                // so that no response from the device can be missed.
                .doOnNext(o -> {
                    timber().d("Starting.");
                    start();
                })
                .flatMap(observable -> observable);

        if (Timeout.isInfinite(mTimeout, mTimeoutUnit)) {
            // Skip the baggage of having a timeout here
            return listener;
        }

        // RxJava's timeout fails if any gap between notifications exceeds the window. The
        // TimeoutException reaches onError and is then reported as
        // NgmmStateMachineTimeoutException.
        return listener.timeout(mTimeout, mTimeoutUnit);
    }

    protected void start() {}

    @Override
    public void onCompleted() {
        // The notification stream should never complete while the machine is running, so
        // completion counts as a failure.
        finishWithError("Received onCompleted without having requested it");
    }

    @Override
    public void onError(Throwable e) {
        finishWithError(e, "Received onError without having requested it");
    }

    @Override
    public void onNext(byte[] data) {
        timber().v("Received notification data [%s].", Bytes.bytesToHex(data));
        processData(data);
    }

    protected boolean isFinished() {
        return mFinished;
    }

    protected S getCurrentState() {
        // Throws if states(...) has not been called, because mStates is still null.
        return mStates.get(mCurrentStateIndex);
    }

    @SafeVarargs
    protected final void states(S... states) {
        Preconditions.checkNotNull(states, "States cannot be null.");
        Preconditions.checkArgument(states.length > 0, "There must be at least one state.");

        mFinished = false;
        mCurrentStateIndex = 0;
        mStates = Lists.newArrayList(states);

        mPayload = new Payload();
    }

    protected void processData(byte[] data) {
        if (isFinished()) {
            return;
        }

        mPayload.addData(data);

        if (mPayload.isEndOfPacket()) {
            byte[] payload = mPayload.toByteArray();

            try {
                timber().d("Processing complete packet [%s].", Bytes.bytesToHex(payload));
                XklPacketDecoder decoder = XklPacket.decoder(payload);
                // Cleared before dispatch, so the next chunks start a new packet even if decoding
                // the response type or processPacket throws.
                mPayload.clear();

                // The device's internal-timeout packet ends the machine before the subclass ever
                // sees it.
                if (decoder.peekResponseType() == XklPacketType.NGMM_INTERNAL_TIMEOUT_ERROR) {
                    finishWithError(new NgmmDeviceInternalTimeoutException());
                    return;
                }

                processPacket(decoder);
            } catch (XklPacketException e) {
                finishWithError(e, "An error occurred while decoding packet.");
            }
        }
    }

    protected void processPacket(XklPacketDecoder decoder) throws XklPacketException {
    }

    protected Observable<BluetoothGattCharacteristic> getWriteCharacteristic() {
        return NgmmPacketWriter.getWriteCharacteristic(getBleConnection());
    }

    protected void writePacket(XklPacket packet) {
        writePacket(NgmmPacketWriter.write(getBleConnection(), packet.getPayload()));
    }

    protected void writePacket(byte[] payload) {
        timber().d("Writing [%s] to device.", Bytes.bytesToHex(payload));
        writePacket(NgmmPacketWriter.write(getBleConnection(), payload));
    }

    protected void writePacket(UUID characteristicUuid, byte[] payload) {
        writePacket(characteristicUuid, payload, Long.MIN_VALUE, Delay.IMMEDIATE_UNIT);
    }

    protected void writePacket(UUID characteristicUuid, byte[] payload, long estimatedPacketDelay, TimeUnit estimatedPacketDelayUnit) {
        timber().d("Writing [%s] to device.", Bytes.bytesToHex(payload));

        Completable writePacket = NgmmPacketWriter.write(getBleConnection(),
            characteristicUuid, payload,
            estimatedPacketDelay, estimatedPacketDelayUnit);

        writePacket(writePacket);
    }

    /**
     * A failed write goes to onError, which finishes the machine with an error. A successful write
     * calls the onPacketWritten hook.
     */
    private void writePacket(Completable writePacket) {
        writePacket
            .subscribe(
                this::onPacketWritten,
                this::onError);
    }

    protected void onPacketWritten() {
    }

    /**
     * Only the next state in the list is accepted. With states A, B, C and current A, moving to B
     * succeeds, while C (a skip), A (the same state) or a state not in the list each end the
     * machine with an error.
     */
    protected void transitionTo(S state) {
        if (isFinished()) {
            return;
        }

        S currentState = mStates.get(mCurrentStateIndex);

        int stateIndex = mStates.indexOf(state);
        timber().d("Trying to transition from [%s (%d)] to [%s (%d)].",
            currentState, mCurrentStateIndex, state, stateIndex);

        if (stateIndex == -1) {
            finishWithError("Trying to move to an non-existing state [%s], did you called states(...)?", state);
            return;
        }

        if (stateIndex < mCurrentStateIndex) {
            finishWithError("Trying to transition backward to [%s] while current state is [%s].", state, currentState);
            return;
        } else if (stateIndex == mCurrentStateIndex) {
            finishWithError("Trying to transition to currently activate state [%s].", currentState);
            return;
        } else if (stateIndex > mCurrentStateIndex + 1) {
            finishWithError("Trying to transition to state [%s] which does not directly follow current state [%s].", state, currentState);
            return;
        }

        mCurrentStateIndex = stateIndex;
    }

    protected void finishWithResult(T result) {
        if (isFinished()) {
            return;
        }

        timber().d("Finishing with result [%s].", result);

        // A result is accepted only in the last declared state, so reaching it requires every
        // transition in order.
        if (mCurrentStateIndex != mStates.size() - 1) {
            finishWithError("Trying to finish while not in the end state, currently at [%s].",
                mStates.get(mCurrentStateIndex));

            return;
        }

        // If the subscriber throws in onNext or onCompleted, it receives onError instead. tearDown
        // runs in every case.
        try {
            emitEvent(result);
            mSubscriber.onCompleted();
        } catch (Exception e) {
            timber().e(e, "Error occurred while finishing with result.");
            mSubscriber.onError(e);
        } finally {
            tearDown();
        }
    }

    protected void finishWithError(String format, Object... args) {
        finishWithError(null, format, args);
    }

    protected void finishWithError(Throwable throwable, String format, Object... args) {
        // Builds the message from the format and args, for example ("bad [%s]", "X") gives "bad
        // [X]". Non-timeout errors, including a null throwable, are wrapped with this message.
        String message = String.format(format, args);

        timber().d("Finishing with error (%s).", message);

        if (!(throwable instanceof TimeoutException)) {
            // Timeout is already the most specific...
            throwable = new NgmmDeviceStateMachineException(throwable, message);
        }

        finishWithError(throwable);
    }

    protected void finishWithError(Throwable throwable) {
        if (isFinished()) {
            return;
        }

        // Replaces the bare TimeoutException with one that carries the configured timeout and
        // unit.
        if (throwable instanceof TimeoutException) {
            throwable = new NgmmStateMachineTimeoutException(mTimeout, mTimeoutUnit);
        }

        try {
            mSubscriber.onError(throwable);
        } catch (Exception e) {
            timber().d(e, "Error occurred while finishing with error.");
        } finally {
            tearDown();
        }
    }

    /**
     * Can be called several times before finishing to emit intermediate events. finishWithResult
     * also uses it for the final value.
     */
    protected void emitEvent(T result) {
        if (isFinished()) {
            return;
        }

        mSubscriber.onNext(result);
        timber().v("Emitting event [%s].", result);
    }

    protected void tearDown() {
        // Unsubscribing happens before the flag is set. From then on, every finish, emit,
        // transition and processData call returns without doing anything.
        unsubscribeAll();
        mFinished = true;
    }

    protected Timber.Tree timber() {
        // Tags logs with the runtime subclass name, not the base class name.
        return Timber.tag(getClass().getSimpleName());
    }

    private void unsubscribeAll() {
        timber().d("Unsubscribing from subscriber(s).");
        mSubscriber.unsubscribe();
    }
}
