/*
 * Server failure that carries the SERVER_ACCESS_DENIED code; its no-argument constructor lets the
 * Parcel wrapper rebuild it before restoring the stored code.
 */
package co.renrorio.directed.directlink.data.exception.api;

import co.renrorio.directardware.exception.DirectedErrorCodes;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class ServerAccessDeniedException extends ServerFailureException {

    @ParcelConstructor
    public ServerAccessDeniedException() {
        super(DirectedErrorCodes.SERVER_ACCESS_DENIED);
    }
}
