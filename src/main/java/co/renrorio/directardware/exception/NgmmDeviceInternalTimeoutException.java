package co.renrorio.directardware.exception;

/**
 * The device itself reported a timeout (NGMM_INTERNAL_TIMEOUT_ERROR packet).
 */
public class NgmmDeviceInternalTimeoutException extends NgmmDeviceException {

    public NgmmDeviceInternalTimeoutException() {
        super("The device reported an internal timeout.", null);
    }
}
