/*
 * Reports that no Firmware in a list matched an expected firmware id, keeping both for the
 * message. The fields carry parcel property names and are also arguments of the annotated
 * constructor, through which the Parcel wrapper rebuilds the exception.
 */
package co.renrorio.directed.directlink.data.exception.installation;

import co.renrorio.directardware.exception.DirectedErrorCodes;
import co.renrorio.directardware.exception.DirectedException;
import co.renrorio.directed.directlink.data.model.device.Firmware;

import com.google.common.base.Preconditions;

import java.util.List;
import java.util.Locale;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.ParcelProperty;

@Parcel
public class FirmwareDoesNotMatchException extends DirectedException {

    @ParcelProperty("firmwares")
    List<Firmware> mFirmwares;
    @ParcelProperty("expectedId")
    int mExpectedFirmwareId;

    @ParcelConstructor
    public FirmwareDoesNotMatchException(List<Firmware> firmwares, int expectedFirmwareId) {
        super(DirectedErrorCodes.FIRMWARE_DOES_NOT_MATCH);
        // checkNotNull throws NullPointerException for a null list, so getFirmwareString always
        // has a list to iterate.
        this.mFirmwares = Preconditions.checkNotNull(firmwares, "Firmware List must be set.");
        this.mExpectedFirmwareId = expectedFirmwareId;
    }

    @Override
    public String getMessage() {
        return String.format(Locale.US,
                "Expecting to find a match for firmware id [%d] but a match was not found amongst {%s}",
                this.mExpectedFirmwareId,
                getFirmwareString());
    }

    /**
     * Space-separated getId values, padded with a leading and a trailing space.
     */
    private String getFirmwareString() {
        StringBuilder stringListBuilder = new StringBuilder();
        // Example: ids 4 and 9 give " 4 9 ", and the message ends {" 4 9 "} without quotes; an
        // empty list yields one space.
        stringListBuilder.append(" ");
        for (Firmware firmware : this.mFirmwares) {
            stringListBuilder.append(firmware.getId());
            stringListBuilder.append(" ");
        }

        return stringListBuilder.toString();
    }
}
