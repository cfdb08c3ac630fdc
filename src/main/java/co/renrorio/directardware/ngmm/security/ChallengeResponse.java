package co.renrorio.directardware.ngmm.security;

import com.google.common.primitives.Bytes;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The answer to a device's security challenge (chosen construction; a device must check it the
 * same way): the phone id, then the first MAC_LENGTH bytes of HMAC-SHA256 keyed with the session
 * key over the phone id followed by the challenge. With an 8-byte phone id that is 16 bytes.
 */
public final class ChallengeResponse {

    public static final String ALGORITHM = "HmacSHA256";
    public static final int MAC_LENGTH = 8;

    public static byte[] build(PhoneId phoneId, byte[] challengeRequest, SessionKeyProvider keyProvider) {
        byte[] sessionKey = keyProvider.getSessionKey();
        try {
            Mac mac = Mac.getInstance(ALGORITHM);
            mac.init(new SecretKeySpec(sessionKey, ALGORITHM));
            mac.update(phoneId.getValue());
            byte[] digest = mac.doFinal(challengeRequest);
            return Bytes.concat(phoneId.getValue(), Arrays.copyOf(digest, MAC_LENGTH));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Cannot compute the challenge response.", e);
        }
    }

    private ChallengeResponse() {
    }
}
