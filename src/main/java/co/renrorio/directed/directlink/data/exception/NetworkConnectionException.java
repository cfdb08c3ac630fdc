/*
 * Exception for network connection failures. Its four constructors all pass the same
 * NETWORK_CONNECTION_EXCEPTION code to the parent, differing only in the message and cause they
 * add.
 */
package co.renrorio.directed.directlink.data.exception;

import co.renrorio.directardware.exception.DirectedErrorCodes;
import co.renrorio.directardware.exception.DirectedException;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * Thrown when a network connection error is detected.
 */
@Parcel
public class NetworkConnectionException extends DirectedException {
    /**
     * Kept in one constant so every constructor reports the same code.
     */
    private static final DirectedErrorCodes ERROR_CODE = DirectedErrorCodes.NETWORK_CONNECTION_EXCEPTION;

    /**
     * Parceler rebuilds instances through this constructor.
     */
    @ParcelConstructor
    public NetworkConnectionException() {
        super(ERROR_CODE);
    }

    public NetworkConnectionException(String message) {
        super(ERROR_CODE, message);
    }

    public NetworkConnectionException(String message, Throwable throwable) {
        super(ERROR_CODE, message, throwable);
    }

    public NetworkConnectionException(Throwable throwable) {
        super(ERROR_CODE, throwable);
    }
}
