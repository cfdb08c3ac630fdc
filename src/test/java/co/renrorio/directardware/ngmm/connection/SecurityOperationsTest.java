package co.renrorio.directardware.ngmm.connection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import co.renrorio.directardware.ScriptedPeer;
import co.renrorio.directardware.exception.NgmmStateMachineTimeoutException;
import co.renrorio.directardware.exception.security.SecurityChallengeRequestTimeoutException;
import co.renrorio.directardware.exception.security.SecurityUnauthorizedException;
import co.renrorio.directardware.ngmm.security.DiffieHellmanKeyExchange;
import co.renrorio.directardware.ngmm.security.PhoneId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecurityOperationsTest {

    private static final byte BASE = 5;
    private static final byte[] CHALLENGE = {1, 2, 3, 4, 5, 6, 7, 8};

    /** Device side of pairing then challenge; it grants access only to a correct answer. */
    private static final class Device {
        final ScriptedPeer peer = new ScriptedPeer();
        final byte[] modulus = new byte[16];
        DiffieHellmanKeyExchange exchange;
        boolean grant = true;

        Device() {
            byte[] prime = BigInteger.probablePrime(126, new Random(7)).toByteArray();
            System.arraycopy(prime, 0, modulus, 16 - prime.length, prime.length);
            peer.securityReads(this::read);
        }

        byte[] read() {
            switch (peer.written.size()) {
                case 0:
                    byte[] common = new byte[17];
                    common[0] = BASE;
                    System.arraycopy(modulus, 0, common, 1, 16);
                    return common;
                case 1:
                    if (exchange == null) {
                        exchange = new DiffieHellmanKeyExchange(BASE, modulus);
                        exchange.computePublicData();
                        exchange.computeSessionKey(peer.written.get(0));
                        return exchange.getPublicData();
                    }
                    return CHALLENGE;
                default:
                    return new byte[]{(byte) (grant && isValid(peer.written.get(1)) ? 0 : 1)};
            }
        }

        boolean isValid(byte[] answer) {
            try {
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(exchange.getSessionKey(), "HmacSHA256"));
                mac.update(Arrays.copyOf(answer, 8));
                byte[] expected = Arrays.copyOf(mac.doFinal(CHALLENGE), 8);
                return Arrays.equals(expected, Arrays.copyOfRange(answer, 8, answer.length));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
    }

    private static Throwable error(Observable<?> observable) {
        try {
            observable.toBlocking().last();
        } catch (RuntimeException e) {
            return e;
        }
        throw new AssertionError("Expected an error.");
    }

    private static SecurityOperations security(ScriptedPeer peer) {
        return new NgmmDeviceConnection(null, null, peer.connection()).security();
    }

    @Test
    public void pairingAgreesOnAKeyThatPassesTheChallenge() {
        Device device = new Device();
        PhoneId phoneId = PhoneId.random();

        byte[] sessionKey = security(device.peer).pair(phoneId).toBlocking().single();

        assertArrayEquals(device.exchange.getSessionKey(), sessionKey);
        assertArrayEquals(phoneId.getValue(), Arrays.copyOf(device.peer.written.get(1), 8));
    }

    @Test
    public void refusedChallengeIsUnauthorized() {
        Device device = new Device();
        device.grant = false;

        assertTrue(error(security(device.peer).pair(PhoneId.random())) instanceof SecurityUnauthorizedException);
    }

    @Test
    public void staleOrMissingDeviceDataTimesOut() {
        ScriptedPeer stale = new ScriptedPeer().securityReads(() -> new byte[16]);
        assertTrue(error(security(stale).authorize(PhoneId.random(), () -> new byte[16]))
                instanceof SecurityChallengeRequestTimeoutException);

        ScriptedPeer silent = new ScriptedPeer().securityReads(() -> null);
        assertTrue(error(security(silent).authorize(PhoneId.random(), () -> new byte[16]))
                instanceof NgmmStateMachineTimeoutException);
    }
}
