package co.renrorio.directardware.exception;

/**
 * Base of the errors raised while talking to an NGMM device.
 */
public class NgmmDeviceException extends RuntimeException {

    public NgmmDeviceException() {
    }

    public NgmmDeviceException(String message, Throwable cause) {
        super(message, cause);
    }
}
