package co.renrorio.directed.directlink.data.exception.installation.key2go;

import co.renrorio.directardware.exception.DirectedErrorCodes;
import co.renrorio.directardware.exception.DirectedException;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * This is thrown when a Key2Go log file was not generated
 */
@Parcel
public class Key2GoLogNotGeneratedException extends DirectedException {
    /**
     * Parceler creates instances through this constructor and then sets the error code from the
     * parcel.
     */
    @ParcelConstructor
    public Key2GoLogNotGeneratedException() {
        super(DirectedErrorCodes.KEY2GO_LOG_NOT_GENERATED);
    }
}
