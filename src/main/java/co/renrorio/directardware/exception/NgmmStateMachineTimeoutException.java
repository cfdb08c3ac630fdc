package co.renrorio.directardware.exception;

import java.util.concurrent.TimeUnit;

/**
 * No answer from the device within the given time.
 */
public class NgmmStateMachineTimeoutException extends NgmmDeviceStateMachineException {

    private final long mTimeout;
    private final TimeUnit mTimeUnit;

    public NgmmStateMachineTimeoutException(long timeout, TimeUnit unit) {
        super(null, String.format("No answer from the device within [%s %s].", timeout, unit));
        mTimeout = timeout;
        mTimeUnit = unit;
    }

    public long getTimeout() {
        return mTimeout;
    }

    public TimeUnit getTimeUnit() {
        return mTimeUnit;
    }
}
