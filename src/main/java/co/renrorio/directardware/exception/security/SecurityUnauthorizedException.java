package co.renrorio.directardware.exception.security;

import co.renrorio.directardware.exception.NgmmDeviceException;

/**
 * The device refused the challenge response.
 */
public class SecurityUnauthorizedException extends NgmmDeviceException {

    public SecurityUnauthorizedException() {
        super("The device refused the security challenge.", null);
    }
}
