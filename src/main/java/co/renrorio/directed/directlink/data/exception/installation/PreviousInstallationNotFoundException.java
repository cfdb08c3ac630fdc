/*
 * Exception with no fields of its own. Its no-argument constructor, which read also uses, always
 * sets the code PREVIOUS_INSTALLATION_NOT_FOUND.
 */
package co.renrorio.directed.directlink.data.exception.installation;

import co.renrorio.directardware.exception.DirectedErrorCodes;
import co.renrorio.directardware.exception.DirectedException;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class PreviousInstallationNotFoundException extends DirectedException {

    @ParcelConstructor
    public PreviousInstallationNotFoundException() {
        super(DirectedErrorCodes.PREVIOUS_INSTALLATION_NOT_FOUND);
    }

}
