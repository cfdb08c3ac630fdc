package co.renrorio.directed.directlink.data.exception.installation.key2go;

import co.renrorio.directardware.exception.DirectedErrorCodes;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * This is thrown when the server reports a Key2Go failure due to an invalid Key2Go log file
 */
@Parcel
public class ServerKey2GoInvalidLogFailureException extends ServerKey2GoFailureException {

    /**
     * This carries the same message and details as the parent but is tagged
     * SERVER_KEY2GO_INVALID_LOG, so callers can tell invalid-log failures apart.
     */
    @ParcelConstructor
    public ServerKey2GoInvalidLogFailureException(String message, String details) {
        super(DirectedErrorCodes.SERVER_KEY2GO_INVALID_LOG, message, details);
    }
}
