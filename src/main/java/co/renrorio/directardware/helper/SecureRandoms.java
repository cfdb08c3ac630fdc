package co.renrorio.directardware.helper;

import android.os.Build;

import java.io.DataInputStream;
import java.io.FileInputStream;

import timber.log.Timber;

/**
 * On API 16 to 18 the OpenSSL random generator may be badly seeded, which weakens SecureRandom;
 * there it is seeded from /dev/urandom before any key is made. Other levels are left as they are.
 */
public final class SecureRandoms {

    private static final int SEED_LENGTH_IN_BYTES = 1024;

    public static void maybeApplySecureRandomPatch() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN
                || Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return;
        }

        try (DataInputStream in = new DataInputStream(new FileInputStream("/dev/urandom"))) {
            byte[] seed = new byte[SEED_LENGTH_IN_BYTES];
            in.readFully(seed);
            Class<?> nativeCrypto = Class.forName("org.apache.harmony.xnet.provider.jsse.NativeCrypto");
            nativeCrypto.getMethod("RAND_seed", byte[].class).invoke(null, (Object) seed);
        } catch (Exception e) {
            Timber.e(e, "Could not seed the random generator.");
        }
    }

    private SecureRandoms() {
    }
}
