/*
 * Enumerates three sensor selections, each tied to a byte id; fromId maps a byte back to its
 * constant, and Parceler handles the type.
 */
package co.renrorio.directed.directlink.data.model;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.ParcelProperty;

@Parcel
public enum TempSensorSelection {

    NONE((byte) 0x00),

    TWOWIRE((byte) 0x01),

    SHOCK((byte) 0x02);

    @ParcelProperty("id")
    private final byte mId;

    public static TempSensorSelection fromId(final byte id) {

        if (id == NONE.getId()) {
            return NONE;
        }

        if (id == TWOWIRE.getId()) {
            return TWOWIRE;
        }

        if (id == SHOCK.getId()) {
            return SHOCK;
        }

        // Unmatched ids give null rather than an exception, e.g. fromId((byte) 0x03) returns null,
        // so callers must check.
        return null;
    }

    @ParcelConstructor
    TempSensorSelection(byte id) {
        this.mId = id;
    }

    public byte getId() {

        return mId;
    }
}
