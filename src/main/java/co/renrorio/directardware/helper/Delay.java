package co.renrorio.directardware.helper;

import java.util.concurrent.TimeUnit;

/**
 * (Long.MIN_VALUE, IMMEDIATE_UNIT), or any delay of zero or less, means "no delay".
 */
public final class Delay {

    public static final TimeUnit IMMEDIATE_UNIT = TimeUnit.MILLISECONDS;

    public static boolean isImmediate(long delay, TimeUnit unit) {
        return delay <= 0;
    }

    public static String formatToMilliseconds(long delay, TimeUnit unit) {
        return isImmediate(delay, unit) ? "0 ms" : unit.toMillis(delay) + " ms";
    }

    private Delay() {
    }
}
