package co.renrorio.directardware.ngmm.security;

import co.renrorio.directardware.helper.Delay;
import co.renrorio.directardware.helper.Timeout;
import co.renrorio.directardware.ngmm.NgmmCharacteristics;
import co.renrorio.directardware.ngmm.NgmmStateMachine;

import com.polidea.rxandroidble.RxBleConnection;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

/**
 * Security exchanges use GATT reads and writes on SECURITY_BIDIRECTIONAL instead of CONTROL_FROM
 * notifications: the machine starts at once, every value read goes to processData(byte[]), and
 * every write is followed by a read of the device's answer. The timeout bounds each read.
 */
public abstract class AbstractSecurityStateMachine<T, S> extends NgmmStateMachine<T, S> {

    private final long mTimeout;
    private final TimeUnit mTimeoutUnit;
    private Subscriber<? super T> mSubscriber;

    protected AbstractSecurityStateMachine(RxBleConnection connection, long timeout, TimeUnit timeoutUnit) {
        super(connection, timeout, timeoutUnit);
        mTimeout = timeout;
        mTimeoutUnit = timeoutUnit;
    }

    @Override
    protected void setUp(Subscriber<? super T> subscriber) {
        mSubscriber = subscriber;
        timber().d("Starting.");
        start();
    }

    protected void readPacket(UUID characteristic) {
        readPacket(characteristic, Long.MIN_VALUE, Delay.IMMEDIATE_UNIT);
    }

    protected void readPacket(UUID characteristic, long delay, TimeUnit unit) {
        Observable<byte[]> read = getBleConnection().readCharacteristic(characteristic);
        if (!Delay.isImmediate(delay, unit)) {
            read = Observable.timer(delay, unit).flatMap(ignored -> getBleConnection().readCharacteristic(characteristic));
        }
        if (!Timeout.isInfinite(mTimeout, mTimeoutUnit)) {
            read = read.timeout(mTimeout, mTimeoutUnit);
        }
        mSubscriber.add(read.take(1).subscribe(this::processData, this::onError));
    }

    @Override
    protected void onPacketWritten() {
        readPacket(NgmmCharacteristics.SECURITY_BIDIRECTIONAL);
    }

    protected void finishWithUnexpectedPacketLengthError(String expectedLengthsText, int actualLength) {
        finishWithError("Expected a packet of [%s] bytes in state [%s], got [%d].", expectedLengthsText, getCurrentState(), actualLength);
    }

    protected void finishWithUnhandledPacketLengthError(int actualLength) {
        finishWithError("No handling for a packet of [%d] bytes in state [%s].", actualLength, getCurrentState());
    }
}
