package co.renrorio.directardware.exception;

/**
 * Base of the errors that carry a {@link DirectedErrorCodes} shown to the user beside the message.
 * Unchecked, so it can be thrown from functional interfaces. The field is package-private for the
 * generated Parceler helper.
 */
public class DirectedException extends RuntimeException {

    DirectedErrorCodes mErrorCode;

    public DirectedException(DirectedErrorCodes errorCode) {
        mErrorCode = errorCode;
    }

    public DirectedException(DirectedErrorCodes errorCode, String message) {
        super(message);
        mErrorCode = errorCode;
    }

    public DirectedException(DirectedErrorCodes errorCode, String message, Throwable cause) {
        super(message, cause);
        mErrorCode = errorCode;
    }

    public DirectedException(DirectedErrorCodes errorCode, Throwable cause) {
        super(cause);
        mErrorCode = errorCode;
    }

    public DirectedErrorCodes getErrorCode() {
        return mErrorCode;
    }
}
