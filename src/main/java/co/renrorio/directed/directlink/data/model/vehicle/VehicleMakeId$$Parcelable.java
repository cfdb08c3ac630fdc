/*
 * Moves a VehicleMakeId through an Android Parcel with the same Parceler identity scheme as the
 * other wrappers. Each top-level write or read uses a fresh IdentityCollection, the key comes
 * first, and a repeat instance is written as its key only. A new instance is written as its key
 * followed by the id twice, once from value() and once from the mId field. read consumes them in
 * the same order: it builds the object from the first int and assigns the second to mId. Write and
 * read must stay in step, since an extra or missing int shifts every later value in the Parcel.
 */
package co.renrorio.directed.directlink.data.model.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VehicleMakeId$$Parcelable implements Parcelable, ParcelWrapper<VehicleMakeId> {

    public static final Parcelable.Creator<VehicleMakeId$$Parcelable> CREATOR = new Parcelable.Creator<VehicleMakeId$$Parcelable>() {
        @Override
        public VehicleMakeId$$Parcelable createFromParcel(Parcel parcel) {
            return new VehicleMakeId$$Parcelable(VehicleMakeId$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public VehicleMakeId$$Parcelable[] newArray(int size) {
            return new VehicleMakeId$$Parcelable[size];
        }
    };

    private VehicleMakeId vehicleMakeId$$0;

    public VehicleMakeId$$Parcelable(VehicleMakeId vehicleMakeId) {
        vehicleMakeId$$0 = vehicleMakeId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(vehicleMakeId$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(VehicleMakeId vehicleMakeId, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(vehicleMakeId);
        if (identity != -1) {
            // Already written; only store the reference
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(vehicleMakeId));
            // value() returns mId, so these two ints are equal for any instance.
            parcel.writeInt(vehicleMakeId.value());
            parcel.writeInt(vehicleMakeId.mId);
        }
    }

    @Override
    public VehicleMakeId getParcel() {
        return vehicleMakeId$$0;
    }

    public static VehicleMakeId read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (VehicleMakeId) identityMap.get(identity);
        }
        // Reserve first so that a key reached again during construction is reported as a loop. The
        // first int feeds the factory and the second overwrites mId.
        int reservation = identityMap.reserve();
        VehicleMakeId vehicleMakeId = VehicleMakeId.of(parcel.readInt());
        identityMap.put(reservation, vehicleMakeId);
        vehicleMakeId.mId = parcel.readInt();
        identityMap.put(identity, vehicleMakeId);
        return vehicleMakeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
