package co.renrorio.directardware.exception.security;

import co.renrorio.directardware.exception.NgmmDeviceException;

/**
 * Not a TimeoutException: the state machine passes it on as it is.
 */
public class SecurityChallengeResponseTimeoutException extends NgmmDeviceException {

    public SecurityChallengeResponseTimeoutException() {
        super("The device never answered the challenge response.", null);
    }
}
