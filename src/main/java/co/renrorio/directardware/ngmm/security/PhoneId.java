package co.renrorio.directardware.ngmm.security;

import co.renrorio.directardware.helper.Bytes;

import com.google.common.base.Preconditions;

import java.security.SecureRandom;
import java.util.Arrays;

/**
 * Identifies this phone to a device: LENGTH random bytes, written as upper-case hex text.
 */
public final class PhoneId {

    public static final int LENGTH = 8;

    private final byte[] mValue;

    public PhoneId(byte[] value) {
        Preconditions.checkArgument(value.length == LENGTH, "Phone id must be %s bytes, got [%s].", LENGTH, value.length);
        mValue = Arrays.copyOf(value, value.length);
    }

    public static PhoneId random() {
        byte[] value = new byte[LENGTH];
        new SecureRandom().nextBytes(value);
        return new PhoneId(value);
    }

    public static PhoneId from(String value) {
        return new PhoneId(Bytes.hexToBytes(value));
    }

    public byte[] getValue() {
        return Arrays.copyOf(mValue, mValue.length);
    }

    public String getValueAsString() {
        return Bytes.bytesToHex(mValue);
    }

    @Override
    public String toString() {
        return getValueAsString();
    }
}
