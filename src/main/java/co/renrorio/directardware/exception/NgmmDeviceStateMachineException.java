package co.renrorio.directardware.exception;

/**
 * A state machine ended with an error; the cause may be null.
 */
public class NgmmDeviceStateMachineException extends NgmmDeviceException {

    public NgmmDeviceStateMachineException(Throwable cause, String message) {
        super(message, cause);
    }
}
