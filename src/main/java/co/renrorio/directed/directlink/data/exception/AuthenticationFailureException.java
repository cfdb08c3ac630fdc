/*
 * Exception for failed authentication with a fixed AUTHENTICATION_FAILURE code and message;
 * Parceler rebuilds it through the annotated no-argument constructor.
 */
package co.renrorio.directed.directlink.data.exception;

import co.renrorio.directardware.exception.DirectedErrorCodes;
import co.renrorio.directardware.exception.DirectedException;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class AuthenticationFailureException extends DirectedException {
    @ParcelConstructor
    public AuthenticationFailureException() {
        super(DirectedErrorCodes.AUTHENTICATION_FAILURE, "Authentication failure");
    }
}
