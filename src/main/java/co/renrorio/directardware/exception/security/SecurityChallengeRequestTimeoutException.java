package co.renrorio.directardware.exception.security;

import co.renrorio.directardware.exception.NgmmDeviceException;

/**
 * Not a TimeoutException: the state machine passes it on as it is.
 */
public class SecurityChallengeRequestTimeoutException extends NgmmDeviceException {

    public SecurityChallengeRequestTimeoutException() {
        super("The device kept returning stale public data.", null);
    }
}
