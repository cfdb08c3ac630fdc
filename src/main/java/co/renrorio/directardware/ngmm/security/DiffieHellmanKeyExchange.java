package co.renrorio.directardware.ngmm.security;

import co.renrorio.directardware.helper.Bytes;

import com.google.common.base.Preconditions;
import com.google.common.base.Stopwatch;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class DiffieHellmanKeyExchange {

    private static final int DATA_LENGTH_IN_BYTES = 16;
    private static final int DATA_LENGTH_IN_BITS = DATA_LENGTH_IN_BYTES * 8;

    private BigInteger mCommonBase;
    private BigInteger mCommonModulus;
    private BigInteger mSecretData;
    private BigInteger mPublicData;
    private BigInteger mSessionKey;

    /**
     * Be aware that this constructor only accepts one-byte as the common base.
     *
     * @param commonBase The common base known by both the phone and the DS to compute the key
     *                   exchange.
     * @param commonModulus The common modulus known by both the phone and the DS to compute the key
     *                      exchange.
     */
    public DiffieHellmanKeyExchange(byte commonBase, final byte[] commonModulus) {
        checkDataLength(commonModulus, "common modulus");

        mCommonBase = new BigInteger(1, new byte[] {commonBase});
        mCommonModulus = new BigInteger(1, commonModulus);
    }

    /**
     * The {@code publicData} is equal to {@code commonBase} to the power of the {@code secretData}
     * modulo the {@code commonModulus}.
     */
    public void computePublicData() {
        mSecretData = generateSecretData();

        final Stopwatch stopwatch = Stopwatch.createStarted();
        mPublicData = mCommonBase.modPow(mSecretData, mCommonModulus);
        Timber.i("Computing public data took [%dms].", stopwatch.elapsed(TimeUnit.MILLISECONDS));
    }

    /**
     * The {@code sessionKey} is equal to {@code remotePublicData} to the power of the {@code
     * secretData} modulo the {@code commonModulus}.
     */
    public void computeSessionKey(final byte[] remotePublicData) {
        checkDataLength(remotePublicData, "remote public");

        final BigInteger remotePublicDataBigInteger = new BigInteger(1, remotePublicData);

        final Stopwatch stopwatch = Stopwatch.createStarted();
        mSessionKey = remotePublicDataBigInteger.modPow(mSecretData, mCommonModulus);
        Timber.i("Computing session key took [%dms].", stopwatch.elapsed(TimeUnit.MILLISECONDS));
    }

    public byte[] getPublicData() {
        Preconditions.checkState(
                mPublicData != null,
                "Public data has not been computed yet, did you call computePublicData?"
        );

        return extractKeyFromBigInteger(mPublicData);
    }

    public byte[] getSecretData() {
        Preconditions.checkState(
                mSecretData != null,
                "Secret key has not been computed yet, did you call computePublicData?"
        );

        return extractKeyFromBigInteger(mSecretData);
    }

    public byte[] getSessionKey() {
        Preconditions.checkState(
                mSessionKey != null,
                "Session key has not been computed yet, did you call computeSessionKey?"
        );

        return extractKeyFromBigInteger(mSessionKey);
    }

    private byte[] extractKeyFromBigInteger(final BigInteger bigInteger) {
        byte[] bytes = bigInteger.toByteArray();

        // A BigInteger whose top bit is set gets a leading zero sign byte, making it 17 bytes
        // long, while smaller values can be shorter than 16 bytes, so we normalize to 16 bytes.
        if (bytes.length == DATA_LENGTH_IN_BYTES) {
            return bytes;
        } else if (bytes.length > DATA_LENGTH_IN_BYTES) {
            // Remove the first byte because it's the leading zero byte.
            return Arrays.copyOfRange(bytes, 1, DATA_LENGTH_IN_BYTES + 1);
        } else {
            final byte[] paddedByteArray = new byte[16];
            for (int index = 0; index < bytes.length; index++) {
                final int offset = DATA_LENGTH_IN_BYTES - bytes.length + index;
                paddedByteArray[offset] = bytes[index];
            }
            return paddedByteArray;
        }
    }

    /**
     * The {@code secretData} is 128 bits (16 bytes) with the top two MSBs cleared.
     */
    protected BigInteger generateSecretData() {
        final byte[] secureRandom = generateSecureRandom(DATA_LENGTH_IN_BYTES);
        clearTopTwoMostSignificantBits(secureRandom);

        return new BigInteger(1, secureRandom);
    }

    void clearTopTwoMostSignificantBits(final byte[] data) {
        if (data == null) {
            return;
        }

        // Clear bit index 7.
        data[0] = Bytes.unsetBit(data[0], 7);

        // Clear bit index 6.
        data[0] = Bytes.unsetBit(data[0], 6);
    }

    /**
     * Generates a {@code byteCount} bytes secure random array.
     *
     * @param byteCount The number of bytes to generate.
     * @return A {@code byteCount} bytes secure random array.
     */
    private byte[] generateSecureRandom(final int byteCount) {
        final SecureRandom secureRandom = new SecureRandom();
        final byte[] bytes = new byte[byteCount];
        secureRandom.nextBytes(bytes);

        return bytes;
    }

    protected void checkDataLength(final byte[] data, final String description) {
        Preconditions.checkNotNull(data, "The %s must be set.", description);
        Preconditions.checkArgument(
                data.length == DATA_LENGTH_IN_BYTES,
                "Expecting data %s to have [%s bytes (%s bits)] but got [%s byte(s)].",
                description,
                DATA_LENGTH_IN_BYTES,
                DATA_LENGTH_IN_BITS,
                data.length
        );
    }
}
