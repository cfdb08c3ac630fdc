/*
 * Base server failure exception that defaults to SERVER_FAILURE; the protected constructor lets
 * subclasses such as ServerAccessDeniedException pass their own DirectedErrorCodes value up to
 * DirectedException.
 */
package co.renrorio.directed.directlink.data.exception.api;

import co.renrorio.directardware.exception.DirectedErrorCodes;
import co.renrorio.directardware.exception.DirectedException;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class ServerFailureException extends DirectedException {

    @ParcelConstructor
    public ServerFailureException() {
        this(DirectedErrorCodes.SERVER_FAILURE);
    }

    protected ServerFailureException(DirectedErrorCodes errorCode) {
        super(errorCode);
    }
}
