/*
 * Contract pairing a Throwable with an error message string.
 */
package co.renrorio.directed.directlink.data.exception;

public interface ErrorBundle {
    Throwable getException();
    String getErrorMessage();
}
