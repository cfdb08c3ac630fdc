package co.renrorio.directardware.helper;

import java.util.concurrent.TimeUnit;

/**
 * (Long.MAX_VALUE, INFINITE_UNIT) means "no timeout".
 */
public final class Timeout {

    public static final TimeUnit INFINITE_UNIT = TimeUnit.DAYS;

    public static boolean isInfinite(long timeout, TimeUnit unit) {
        return timeout == Long.MAX_VALUE;
    }

    private Timeout() {
    }
}
