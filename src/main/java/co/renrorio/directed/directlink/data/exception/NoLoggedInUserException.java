/*
 * Unchecked exception with a detail message and optional cause, so callers need not declare it.
 */
package co.renrorio.directed.directlink.data.exception;

public class NoLoggedInUserException extends RuntimeException {

    public NoLoggedInUserException(String detailMessage) {
        super(detailMessage);
    }

    public NoLoggedInUserException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
