package co.renrorio.directardware.ngmm.security;

import java.util.Arrays;

/**
 * Helpers to keep session keys out of logs and memory.
 */
public final class SessionKey {

    /** Log-safe text: only the length shows. */
    public static String mask(byte[] key) {
        return key == null ? "null" : String.format("**** (%d bytes)", key.length);
    }

    /** Zeroes the key in place. */
    public static void erase(byte[] key) {
        if (key != null) {
            Arrays.fill(key, (byte) 0);
        }
    }

    private SessionKey() {
    }
}
