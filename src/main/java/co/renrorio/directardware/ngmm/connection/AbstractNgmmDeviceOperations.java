package co.renrorio.directardware.ngmm.connection;

import android.content.Context;

import co.renrorio.directardware.exception.NgmmStateMachineTimeoutException;
import co.renrorio.directardware.ngmm.NgmmStateMachine;

import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.RxBleDevice;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Base for all the operations that are performed via an NGMM device.
 */
public abstract class AbstractNgmmDeviceOperations {

    /**
     * The default timeout for request done to the NGMM.
     */
    protected static final long DEFAULT_TIMEOUT_IN_SECONDS = 10;

    /**
     * Android context.
     */
    private final Context mContext;

    /**
     * The NGMM device.
     */
    private final RxBleDevice mDevice;

    /**
     * The connection to the NGMM device to perform all our operations.
     */
    private final RxBleConnection mConnection;

    /**
     * Scheduler that will execute the timeout tasks.
     */
    private final Scheduler mTimeoutScheduler;

    /**
     * Constructor that get the timeout scheduler to the default {@link Schedulers#computation()}.
     *
     * @param context Android context.
     * @param device The NGMM device.
     */
    protected AbstractNgmmDeviceOperations(Context context, RxBleDevice device, RxBleConnection connection) {
        // Passing null makes the main constructor pick Schedulers.computation().
        this(context, device, connection, null);
    }

    /**
     * Constructor.
     *
     * @param context Android context.
     * @param device The NGMM device.
     * @param timeoutScheduler Scheduler that will execute the timeout tasks. If null, then the
     *                         default {@link Schedulers#computation()} will be used.
     */
    protected AbstractNgmmDeviceOperations(Context context, RxBleDevice device,
            RxBleConnection connection, Scheduler timeoutScheduler) {
        mContext = context;
        mDevice = device;
        mConnection = connection;

        // A null scheduler means the computation scheduler. A scheduler that is given is kept as
        // it is.
        mTimeoutScheduler = timeoutScheduler == null ? Schedulers.computation() : timeoutScheduler;
    }

    /**
     * Go through the different status to see if all of them are reported as unsupported by the
     * device.
     *
     * @param status Status to check.
     * @param unsupportedStatus Value the status can have that informs that the status is
     *                          not supported by the device.
     *
     * @return True if all the status bytes received from the device are the same as the
     *         unsupported status. Or false otherwise.
     */
    protected boolean isUnsupported(byte[] status, byte unsupportedStatus) {
        // Returns false at the first byte that differs. An empty array has no such byte and counts
        // as unsupported. A null array throws NullPointerException.
        for (byte b : status) {
            if (!isUnsupported(b, unsupportedStatus)) {
                return false;
            }
        }

        return true; // means all the bytes corresponds to unsupported
    }

    protected boolean isUnsupported(List<Byte> status, byte unsupportedStatus) {
        // Same rule as the array form. Each Byte is unboxed for the call, so a null element throws
        // NullPointerException, and an empty list counts as unsupported.
        for (Byte b : status) {
            if (!isUnsupported(b, unsupportedStatus)) {
                return false;
            }
        }

        return true; // means all the bytes corresponds to unsupported
    }

    protected Context getContext() {
        return mContext;
    }

    protected RxBleDevice getDevice() {
        return mDevice;
    }

    protected RxBleConnection getConnection() {
        return mConnection;
    }

    protected Scheduler getTimeoutScheduler() {
        return mTimeoutScheduler;
    }

    /**
     * Execute and observe the given state machine.
     *
     * @param machine State machine to observe.
     * @param <T> The type of result of the state machine.
     *
     * @return An Observable that will produce one event and complete when the state machine
     *         completes.
     */
    protected <T> Observable<T> toObservable(NgmmStateMachine<T, ?> machine) {
        // No timeout is added here, so any limit must come from the state machine itself. Each
        // subscription runs the machine's subscribe logic again.
        return Observable.create(machine);
    }

    /**
     * Execute and observe the given state machine but with a timeout. If the timeout occurs,
     * a {@link NgmmStateMachineTimeoutException} will be emitted.
     *
     * @param machine State machine to observe.
     * @param timeout Timeout for the request.
     * @param unit Timeout unit.
     * @param <T> The type of result of the state machine.
     *
     * @return An Observable that will produce one event and complete when the state machine
     *         completes.
     */
    protected <T> Observable<T> toObservable(NgmmStateMachine<T, ?> machine, long timeout, TimeUnit unit) {
        // RxJava's timeout fails when the next item or completion does not arrive within the
        // window after subscription or after the previous item. Since the machine emits one
        // result, this bounds the wait for that result.
        return Observable.create(machine)
            .timeout(timeout, unit, mTimeoutScheduler)
            .onErrorResumeNext(e -> {
                // Only RxJava's TimeoutException is replaced, and the replacement carries the same
                // timeout and unit so callers can report them. Every other error passes through
                // unchanged.
                if (e instanceof TimeoutException) {
                    // Transform the timeout into our own.
                    return Observable.error(new NgmmStateMachineTimeoutException(timeout, unit));
                }

                return Observable.error(e);
            });
    }

    /**
     * Checks if the given byte equals to the provided unsupported status.
     *
     * @param b The byte to check if the values is equal.
     * @param unsupportedStatus Value the byte can have that informs that the status in
     *                          the byte is not supported by the device.
     *
     * @return true if the value received from the device is the same as the unsupported status
     *         for this byte. Or false otherwise.
     */
    protected boolean isUnsupported(byte b, byte unsupportedStatus) {
        // Both sides are masked to 0–255, so 0xFF compares as 255 on each side. The result is the
        // same as comparing the raw bytes.
        return (b & 0x000000FF) == (unsupportedStatus & 0x000000FF);
    }
}
