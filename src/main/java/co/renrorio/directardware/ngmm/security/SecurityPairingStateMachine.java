/*
 * Runs Diffie-Hellman pairing over the SECURITY_BIDIRECTIONAL characteristic and yields the
 * 16-byte session key. It reads 17 bytes of common data, one base byte followed by a 16-byte
 * modulus, validates them, creates a DiffieHellmanKeyExchange and writes the phone's public data.
 * The device answers either with 16 bytes of its own public data, from which the session key is
 * computed, or with a one-byte error code. That code either ends pairing or asks for fresh phone
 * public data, which is written again after a delay, up to a retry limit. The key exchange object
 * is held only between these steps and dropped on start and teardown.
 */
package co.renrorio.directardware.ngmm.security;

import co.renrorio.directardware.exception.security.SecurityChallengeRequestTimeoutException;
import co.renrorio.directardware.helper.Bytes;
import co.renrorio.directardware.helper.Delay;
import co.renrorio.directardware.ngmm.NgmmCharacteristics;

import com.google.common.base.Joiner;
import com.google.common.primitives.Ints;
import com.polidea.rxandroidble.RxBleConnection;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class SecurityPairingStateMachine
        extends AbstractSecurityStateMachine<byte[], SecurityPairingStateMachine.SecurityPairingState> {

    private static final long DEFAULT_DATA_RETRY_DELAY_IN_MILLISECONDS = 100;
    private static final int MAX_DATA_RETRY_COUNT = 3;
    /**
     * Bit index of the error code that asks the phone to send new public data instead of failing.
     */
    private static final int PHONE_RETRY_WITH_NEW_PUBLIC_DATA_BIT_INDEX = 7;

    private long mDataRetryDelay;
    private TimeUnit mDataRetryDelayUnit;

    private int mDataRetryCount;

    private DiffieHellmanKeyExchange mKeyExchange;

    public SecurityPairingStateMachine(final RxBleConnection connection) {
        // Defaults to a 100 ms retry delay and a 250 ms timeout.
        this(connection, DEFAULT_DATA_RETRY_DELAY_IN_MILLISECONDS, TimeUnit.MILLISECONDS, 250L, TimeUnit.MILLISECONDS);
    }

    SecurityPairingStateMachine(final RxBleConnection connection, final long timeout, final TimeUnit timeoutUnit) {
        this(connection, DEFAULT_DATA_RETRY_DELAY_IN_MILLISECONDS, TimeUnit.MILLISECONDS, timeout, timeoutUnit);
    }

    /**
     * @param dataRetryDelay The delay between each retries when we try to get valid security data.
     */
    SecurityPairingStateMachine(
            final RxBleConnection connection,
            final long dataRetryDelay,
            final TimeUnit dataRetryDelayUnit,
            final long timeout,
            final TimeUnit timeoutUnit
    ) {
        super(connection, timeout, timeoutUnit);

        mDataRetryDelay = dataRetryDelay;
        mDataRetryDelayUnit = dataRetryDelayUnit;
    }

    @Override
    protected void start() {
        states(SecurityPairingState.values());

        mKeyExchange = null;

        readPacket(NgmmCharacteristics.SECURITY_BIDIRECTIONAL);
    }

    @Override
    protected void processData(final byte[] data) {
        Timber.d("Processing [%s].", Bytes.bytesToHex(data));

        if (isFinished()) {
            // We might be re-entrant here, stop execution.
            return;
        }

        final int packetLength = data.length;
        final SecurityPairingState state = getCurrentState();

        if (!state.acceptsPacketLength(packetLength)) {
            finishWithUnexpectedPacketLengthError(state.getFormattedValidPacketLengths(), packetLength);
            return;
        }

        // Dispatches on length rather than on state. The current state has already accepted the
        // length, and the two states' lengths (17 versus 16 or 1) do not overlap, so the length
        // picks the same handler the state would.
        if (SecurityPairingState.RECEIVE_COMMON_DATA.acceptsPacketLength(packetLength)) {
            processCommonData(data);
        } else if (SecurityPairingState.RECEIVE_REMOTE_PUBLIC_DATA.acceptsPacketLength(packetLength)) {
            processRemotePublicData(data);
        } else {
            finishWithUnhandledPacketLengthError(packetLength);
        }
    }

    private void processCommonData(final byte[] data) {
        // Transitioning first means the reply to the public data written below is judged against
        // the 16-or-1 lengths.
        transitionTo(SecurityPairingState.RECEIVE_REMOTE_PUBLIC_DATA);
        if (isFinished()) {
            return;
        }

        // Byte 0 is the base and bytes 1 to 16 are the modulus, matching the 16 bytes
        // DiffieHellmanKeyExchange checks for.
        final byte commonBase = data[0];
        final byte[] commonModulus = Arrays.copyOfRange(data, 1, data.length);

        validateCommonData(commonBase, commonModulus);
        if (isFinished()) {
            return;
        }

        Timber.d("Pairing key exchange started with common base [%s] and common modulus [%s].", Bytes.byteToHex(commonBase), Bytes.bytesToHex(commonModulus));

        mKeyExchange = new DiffieHellmanKeyExchange(commonBase, commonModulus);
        mKeyExchange.computePublicData();

        final byte[] secretData = mKeyExchange.getSecretData();
        final byte[] publicData = mKeyExchange.getPublicData();

        // The secret passes through SessionKey.mask before logging, unlike the public data, which
        // is logged in hex.
        Timber.d("Pairing key exchange phone secret data is [%s].", SessionKey.mask(secretData));
        Timber.d("Pairing key exchange phone public data is [%s].", Bytes.bytesToHex(publicData));

        writePacket(NgmmCharacteristics.SECURITY_BIDIRECTIONAL, publicData);
    }

    private void processRemotePublicData(final byte[] data) {
        // A one-byte reply is an error code for our public data, not the remote public data. It
        // leaves the state at RECEIVE_REMOTE_PUBLIC_DATA, so the next 16-byte or 1-byte reply is
        // handled here again.
        if (data.length == 1) {
            processInvalidPhonePairingData(data[0]);
            return;
        }

        transitionTo(SecurityPairingState.COMPLETE);
        if (isFinished()) {
            return;
        }

        Timber.d("Pairing key exchange remote public data is [%s].", Bytes.bytesToHex(data));

        // Uses the secret from the latest computePublicData call, so after retries the key matches
        // the public data last written.
        mKeyExchange.computeSessionKey(data);

        final byte[] sessionKey = mKeyExchange.getSessionKey();
        Timber.d("Pairing key exchange session key is [%s].", SessionKey.mask(sessionKey));

        finishWithResult(sessionKey);
    }

    private void processInvalidPhonePairingData(final byte invalidPhonePairingData) {
        final boolean shouldRetryWithNewPhoneData =  Bytes.isBitSet(invalidPhonePairingData, PHONE_RETRY_WITH_NEW_PUBLIC_DATA_BIT_INDEX);

        // With bit 7 clear, the code is final and pairing fails with the code shown in hex.
        if (!shouldRetryWithNewPhoneData) {
            finishWithInvalidPhonePublicDataError(invalidPhonePairingData);
            return;
        }

        mDataRetryCount++;

        // The counter is incremented before the comparison, so the third retry request fails
        // pairing after two rewrites of new public data.
        if (mDataRetryCount == MAX_DATA_RETRY_COUNT) {
            finishWithError(new SecurityChallengeRequestTimeoutException());
            return;
        }

        Timber.d(
                "Retrying with new phone data in [%s], at retry [%d] out of [%d].",
                Delay.formatToMilliseconds(mDataRetryDelay, mDataRetryDelayUnit),
                mDataRetryCount,
                MAX_DATA_RETRY_COUNT
        );

        // Rebuild the public data and re-write it.
        mKeyExchange.computePublicData();

        final byte[] secretData = mKeyExchange.getSecretData();
        final byte[] publicData = mKeyExchange.getPublicData();

        Timber.d("Pairing key exchange phone secret data is [%s].", SessionKey.mask(secretData));
        Timber.d("Pairing key exchange phone public data is [%s].", Bytes.bytesToHex(publicData));

        // The rewrite is delayed by the retry delay, 100 ms by default, unlike the first write of
        // the public data.
        writePacket(NgmmCharacteristics.SECURITY_BIDIRECTIONAL, publicData, mDataRetryDelay, mDataRetryDelayUnit);
    }

    @Override
    protected void tearDown() {
        // Drops the key exchange, and with it the secret and session key, before the inherited
        // teardown runs.
        mKeyExchange = null;
        super.tearDown();
    }

    private void finishWithInvalidPhonePublicDataError(final byte errorCode) {
        final String phonePairingDataError = Bytes.byteToHex(errorCode);

        finishWithError("The DS4 rejected our public data for with error code [%s].", phonePairingDataError);
    }

    private void validateCommonData(final byte commonBase, final byte[] commonModulus) {
        if (!isValidCommonBase(commonBase)) {
            finishWithError("The common base [%s] received from the DS4 was not equal or greater than 2, aborting pairing.", Bytes.byteToHex(commonBase));
            return;
        }

        if (!isValidCommonModulus(commonModulus)) {
            finishWithError("The common modulus [%s] received from the DS4 is invalid, it should not end with four 0s, aborting pairing.", Bytes.bytesToHex(commonModulus));
            return;
        }
    }

    private boolean isValidCommonModulus(final byte[] commonModulus) {
        // The modulus is rejected only when its last four bytes are all zero.
        return !(commonModulus[12] == 0
                && commonModulus[13] == 0
                && commonModulus[14] == 0
                && commonModulus[15] == 0);
    }

    private boolean isValidCommonBase(final byte commonBase) {
        // Masking with 0xff reads the byte as unsigned, so 0x80 counts as 128 and passes, while 0
        // and 1 fail.
        return (commonBase & 0xff) >= 2;
    }

    public enum SecurityPairingState {
        /**
         * 17 is one base byte plus the 16-byte modulus. 16 is the remote public data, and 1 is an
         * error code for the phone's public data.
         */
        RECEIVE_COMMON_DATA(17),
        RECEIVE_REMOTE_PUBLIC_DATA(16, 1),
        COMPLETE(0);

        private final int[] mValidPacketLengths;

        SecurityPairingState(final int... validPacketLengths) {
            mValidPacketLengths = validPacketLengths;
        }

        boolean acceptsPacketLength(final int packetLength) {
            return Ints.contains(mValidPacketLengths, packetLength);
        }

        String getFormattedValidPacketLengths() {
            return Joiner.on(" or ").join(Ints.asList(mValidPacketLengths));
        }
    }
}
