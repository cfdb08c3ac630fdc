/*
 * Runs the security challenge on the SECURITY_BIDIRECTIONAL characteristic and yields whether the
 * device granted access. It reads a challenge request, writes back a response built by
 * ChallengeResponse from the phone id, the challenge and the session key provider, and then reads
 * a one-byte authorization status. In either waiting state the device may still return a packet of
 * the length the previous step left behind: 16 bytes of remote public data before the challenge,
 * or the 8-byte challenge after it. Such a packet triggers a delayed re-read, counted by a retry
 * counter shared by both states.
 */
package co.renrorio.directardware.ngmm.security;

import co.renrorio.directardware.exception.security.SecurityChallengeRequestTimeoutException;
import co.renrorio.directardware.exception.security.SecurityChallengeResponseTimeoutException;
import co.renrorio.directardware.helper.Bytes;
import co.renrorio.directardware.helper.Delay;
import co.renrorio.directardware.ngmm.NgmmCharacteristics;

import com.google.common.base.Joiner;
import com.google.common.primitives.Ints;
import com.polidea.rxandroidble.RxBleConnection;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class SecurityChallengeStateMachine
        extends AbstractSecurityStateMachine<Boolean, SecurityChallengeStateMachine.SecurityChallengeState> {

    /**
     * The first status byte is compared to this. Any other value means access was refused, and the
     * machine still finishes with a result, false, rather than an error.
     */
    private static final byte ACCESS_GRANTED = 0;
    private static final int CHALLENGE_REQUEST_LENGTH_IN_BYTES = 8;
    private static final long DEFAULT_READ_RETRY_DELAY_IN_MILLISECONDS = 100;
    private static final int MAX_READ_RETRY_COUNT = 10;
    private static final int REMOTE_PUBLIC_DATA_LENGTH_IN_BYTES = 16;

    private final PhoneId mPhoneId;
    private final SessionKeyProvider mSessionKeyProvider;

    private long mReadRetryDelay;
    private TimeUnit mReadRetryDelayUnit;

    /**
     * Shared by both waiting states and reset on start and when a new challenge arrives, so each
     * state gets its own budget of re-reads.
     */
    private int mReadRetryCount;

    public SecurityChallengeStateMachine(final PhoneId phoneId, final SessionKeyProvider sessionKeyProvider, final RxBleConnection connection) {
        // Defaults to a 100 ms re-read delay and a 250 ms timeout.
        this(phoneId, sessionKeyProvider, connection, DEFAULT_READ_RETRY_DELAY_IN_MILLISECONDS, TimeUnit.MILLISECONDS, 250L, TimeUnit.MILLISECONDS);
    }

    /**
     * @param readRetryDelay The delay between each retries when we read for the remote device data
     *                       until it changes.
     */
    SecurityChallengeStateMachine(
            final PhoneId phoneId,
            final SessionKeyProvider sessionKeyProvider,
            final RxBleConnection connection,
            final long readRetryDelay,
            final TimeUnit readRetryDelayUnit,
            final long timeout,
            final TimeUnit timeoutUnit
            ) {
        super(connection, timeout, timeoutUnit);

        mPhoneId = phoneId;
        mSessionKeyProvider = sessionKeyProvider;

        mReadRetryDelay = readRetryDelay;
        mReadRetryDelayUnit = readRetryDelayUnit;
    }

    @Override
    protected void start() {
        states(SecurityChallengeState.values());

        mReadRetryCount = 0;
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
        final SecurityChallengeState state = getCurrentState();

        // Each state lists the lengths it accepts, so an out-of-place packet, such as 1 byte while
        // waiting for the challenge, ends the machine with an error naming "16 or 8".
        if (!state.acceptsPacketLength(packetLength)) {
            finishWithUnexpectedPacketLengthError(state.getFormattedValidPacketLengths(), packetLength);
            return;
        }

        if (state == SecurityChallengeState.RECEIVE_CHALLENGE_REQUEST) {
            processChallenge(data);
        } else if (state == SecurityChallengeState.RECEIVE_AUTHORIZATION_STATUS) {
            processAuthorization(data);
        } else {
            // Only the COMPLETE state gets here, with its sole accepted length of 0.
            finishWithUnhandledPacketLengthError(packetLength);
        }
    }

    private void processChallenge(final byte[] challenge) {
        // A 16-byte packet is the remote public data still present, so it is re-read. The 8-byte
        // alternative is the new challenge.
        if (challenge.length == REMOTE_PUBLIC_DATA_LENGTH_IN_BYTES) {
            // We must read again.
            processRepeatedRemotePublicDataPacket();
        } else {
            processChallengeRequestPacket(challenge);
        }
    }

    private void processChallengeRequestPacket(final byte[] challengeRequest) {
        // The state moves before the write, so the reply to this write is judged against the
        // authorization state's lengths of 8 or 1.
        transitionTo(SecurityChallengeState.RECEIVE_AUTHORIZATION_STATUS);
        if (isFinished()) {
            return;
        }

        // The challenge request is new for this state.
        mReadRetryCount = 0;

        final byte[] response = ChallengeResponse.build(mPhoneId, challengeRequest, mSessionKeyProvider);
        Timber.d("Security authorization response is [%s].", Bytes.bytesToHex(response));

        writePacket(NgmmCharacteristics.SECURITY_BIDIRECTIONAL, response);
    }


    private void processRepeatedRemotePublicDataPacket() {
        mReadRetryCount++;

        // The counter is incremented before the check, so the tenth repeated packet fails with
        // SecurityChallengeRequestTimeoutException after nine delayed re-reads, at 100 ms each by
        // default.
        if (mReadRetryCount == MAX_READ_RETRY_COUNT) {
            finishWithError(new SecurityChallengeRequestTimeoutException());
            return;
        }

        Timber.d(
                "Retrying challenge request reading in [%s], at retry [%d] out of [%d].",
                Delay.formatToMilliseconds(mReadRetryDelay, mReadRetryDelayUnit),
                mReadRetryCount,
                MAX_READ_RETRY_COUNT
        );
        readPacket(NgmmCharacteristics.SECURITY_BIDIRECTIONAL, mReadRetryDelay, mReadRetryDelayUnit);
    }

    private void processAuthorization(final byte[] authorization) {
        // An 8-byte packet means the device still returns the challenge rather than a status.
        if (authorization.length == CHALLENGE_REQUEST_LENGTH_IN_BYTES) {
            // We must read again.
            processRepeatedChallengeRequestPacket();
        } else {
            processAuthorizationStatus(authorization);
        }
    }

    private void processAuthorizationStatus(final byte[] authorization) {
        transitionTo(SecurityChallengeState.COMPLETE);
        if (isFinished()) {
            return;
        }

        Timber.d("The device returned authorization status [%s].", Bytes.bytesToHex(authorization));

        // Only byte 0 is read, since the state admits just the 1-byte status here.
        finishWithResult(authorization[0] == ACCESS_GRANTED);
    }

    private void processRepeatedChallengeRequestPacket() {
        mReadRetryCount++;

        // Same limit as the challenge wait, but failing with
        // SecurityChallengeResponseTimeoutException. The counter was reset when the challenge
        // arrived.
        if (mReadRetryCount == MAX_READ_RETRY_COUNT) {
            finishWithError(new SecurityChallengeResponseTimeoutException());
            return;
        }

        Timber.d(
                "Retrying challenge request reading in [%s], at retry [%d] out of [%d].",
                Delay.formatToMilliseconds(mReadRetryDelay, mReadRetryDelayUnit),
                mReadRetryCount,
                MAX_READ_RETRY_COUNT
        );
        readPacket(NgmmCharacteristics.SECURITY_BIDIRECTIONAL, mReadRetryDelay, mReadRetryDelayUnit);
    }

    public enum SecurityChallengeState {
        /**
         * Each constant holds the packet lengths accepted while in that state. COMPLETE accepts
         * only 0.
         */
        RECEIVE_CHALLENGE_REQUEST(REMOTE_PUBLIC_DATA_LENGTH_IN_BYTES, CHALLENGE_REQUEST_LENGTH_IN_BYTES),
        RECEIVE_AUTHORIZATION_STATUS(CHALLENGE_REQUEST_LENGTH_IN_BYTES, 1),
        COMPLETE(0);

        private final int[] mValidPacketLengths;

        SecurityChallengeState(final int... validPacketLengths) {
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
