/*
 * Server-side Key2Go failure that carries a message and details. getMessage returns the stored
 * message instead of the superclass's. The public constructor fixes the error code, and the
 * protected one lets a subclass such as ServerKey2GoInvalidLogFailureException pass its own code.
 */
package co.renrorio.directed.directlink.data.exception.installation.key2go;

import co.renrorio.directardware.exception.DirectedErrorCodes;
import co.renrorio.directed.directlink.data.exception.api.ServerFailureException;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.ParcelProperty;

/**
 * This is thrown when the server reports a Key2Go failure
 */
@Parcel
public class ServerKey2GoFailureException extends ServerFailureException {

    /**
     * Package-visible so the Parcelable wrappers in this package can read it directly; it may be
     * null.
     */
    @ParcelProperty("message")
    String mMessage;

    @ParcelProperty("details")
    String mDetails;

    @ParcelConstructor
    public ServerKey2GoFailureException(String message, String details) {
        this(DirectedErrorCodes.SERVER_KEY2GO_FAILURE, message, details);
    }

    /**
     * Subclasses pass their own code here while reusing the same message and details fields.
     */
    protected ServerKey2GoFailureException(DirectedErrorCodes errorCodes, String message, String details) {
        super(errorCodes);
        mMessage = message;
        mDetails = details;
    }

    @Override
    public String getMessage() {
        // Returns the stored string unchanged, so it is null if the constructor was given null.
        return mMessage;
    }

    public String getDetails() {
        return mDetails;
    }
}
