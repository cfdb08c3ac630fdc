/*
 * Transmission kind with a one-byte id, 0 for automatic and 1 for manual. fromId maps a byte back
 * to its constant and returns null for any other value.
 */
package co.renrorio.directed.directlink.data.model.vehicle;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.ParcelProperty;

@Parcel
public enum VehicleTransmission {

    AUTOMATIC((byte) 0),
    MANUAL((byte) 1);

    @ParcelProperty("id")
    private final byte mId;

    public static VehicleTransmission fromId(byte id) {
        if (id == AUTOMATIC.getId()) {
            return AUTOMATIC;
        } else if (id == MANUAL.getId()) {
            return MANUAL;
        } else {
            return null;
        }
    }

    @ParcelConstructor
    VehicleTransmission(byte id) {
        mId = id;
    }

    public byte getId() {
        return mId;
    }

}
