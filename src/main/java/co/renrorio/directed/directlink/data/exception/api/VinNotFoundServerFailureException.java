/*
 * Exception that signals a VIN was not found, carrying VIN_NOT_FOUND; unlike the neighbouring
 * exceptions it has no Parcel annotation.
 */
package co.renrorio.directed.directlink.data.exception.api;

import co.renrorio.directardware.exception.DirectedErrorCodes;
import co.renrorio.directardware.exception.DirectedException;

public class VinNotFoundServerFailureException extends DirectedException {


    public VinNotFoundServerFailureException() {
        super(DirectedErrorCodes.VIN_NOT_FOUND);
    }
}
