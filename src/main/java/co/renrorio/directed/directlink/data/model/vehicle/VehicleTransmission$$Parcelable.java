/*
 * Moves a VehicleTransmission constant through an Android Parcel under the Parceler identity
 * scheme. Each top-level write or read uses a fresh IdentityCollection. A first occurrence is
 * written as its key plus the constant name, and a repeat as the key only. Unlike the object
 * wrappers, read takes no reservation, because an enum constant is looked up by name rather than
 * constructed. A null value is carried as a null string, so it is read back as null.
 */
package co.renrorio.directed.directlink.data.model.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VehicleTransmission$$Parcelable implements Parcelable, ParcelWrapper<VehicleTransmission> {

    public static final Parcelable.Creator<VehicleTransmission$$Parcelable> CREATOR = new Parcelable.Creator<VehicleTransmission$$Parcelable>() {
        @Override
        public VehicleTransmission$$Parcelable createFromParcel(Parcel parcel) {
            return new VehicleTransmission$$Parcelable(VehicleTransmission$$Parcelable.read(parcel,
                    new IdentityCollection()));
        }

        @Override
        public VehicleTransmission$$Parcelable[] newArray(int size) {
            return new VehicleTransmission$$Parcelable[size];
        }
    };

    private VehicleTransmission vehicleTransmission$$0;

    public VehicleTransmission$$Parcelable(VehicleTransmission vehicleTransmission) {
        vehicleTransmission$$0 = vehicleTransmission;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(vehicleTransmission$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(VehicleTransmission vehicleTransmission, Parcel parcel, int flags,
            IdentityCollection identityMap) {
        int identity = identityMap.getKey(vehicleTransmission);
        if (identity != -1) {
            // Already written; only store the reference
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(vehicleTransmission));
            // Writes the constant name rather than its id byte, so renaming a constant stops data
            // written under the old name from being read.
            parcel.writeString(vehicleTransmission == null ? null : vehicleTransmission.name());
        }
    }

    @Override
    public VehicleTransmission getParcel() {
        return vehicleTransmission$$0;
    }

    public static VehicleTransmission read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (VehicleTransmission) identityMap.get(identity);
        }
        // Enum constants are restored by name
        String name = parcel.readString();
        VehicleTransmission vehicleTransmission;
        // A null name stands for a null value, mirroring the write side.
        if (name == null) {
            vehicleTransmission = null;
        } else {
            // Enum.valueOf throws IllegalArgumentException when the name matches no constant.
            vehicleTransmission = Enum.valueOf(VehicleTransmission.class, name);
        }
        // Registers the result, null included, so that later references to this key resolve to it.
        identityMap.put(identity, vehicleTransmission);
        return vehicleTransmission;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
