/*
 * Exception signalling that no latest analog firmware was found, carrying
 * LATEST_ANALOG_FIRMWARE_NOT_FOUND; the no-argument annotated constructor lets the Parcel wrapper
 * rebuild it and restore the stored code.
 */
package co.renrorio.directed.directlink.data.exception.installation;

import co.renrorio.directardware.exception.DirectedErrorCodes;
import co.renrorio.directardware.exception.DirectedException;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class LatestAnalogFirmwareNotFoundException extends DirectedException {

    @ParcelConstructor
    public LatestAnalogFirmwareNotFoundException() {
        super(DirectedErrorCodes.LATEST_ANALOG_FIRMWARE_NOT_FOUND);
    }
}
