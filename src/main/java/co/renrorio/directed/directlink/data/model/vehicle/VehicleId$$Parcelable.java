/*
 * Lets a VehicleId travel through an Android Parcel using the Parceler runtime's identity
 * tracking. writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection, then
 * call the static write and read. Those two can also be given a shared collection when a VehicleId
 * sits inside another parcelled object. A first occurrence is written as its identity key followed
 * by the int id. A repeat is written as the key alone, which read resolves back to the same
 * instance.
 */
package co.renrorio.directed.directlink.data.model.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VehicleId$$Parcelable implements Parcelable, ParcelWrapper<VehicleId> {

    public static final Parcelable.Creator<VehicleId$$Parcelable> CREATOR = new Parcelable.Creator<VehicleId$$Parcelable>() {
        @Override
        public VehicleId$$Parcelable createFromParcel(Parcel parcel) {
            return new VehicleId$$Parcelable(VehicleId$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public VehicleId$$Parcelable[] newArray(int size) {
            return new VehicleId$$Parcelable[size];
        }
    };

    private VehicleId vehicleId$$0;

    public VehicleId$$Parcelable(VehicleId vehicleId) {
        vehicleId$$0 = vehicleId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(vehicleId$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(VehicleId vehicleId, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this instance has not yet been written in the current pass.
        int identity = identityMap.getKey(vehicleId);
        if (identity != -1) {
            // Already written; only store the reference
            parcel.writeInt(identity);
        } else {
            // put assigns and returns the key that read later uses to find this instance again.
            parcel.writeInt(identityMap.put(vehicleId));
            parcel.writeInt(vehicleId.mId);
        }
    }

    @Override
    public VehicleId getParcel() {
        return vehicleId$$0;
    }

    public static VehicleId read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key seen before either returns the instance already built or, if it is only reserved,
        // signals that an object is being read inside its own construction, which cannot finish.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (VehicleId) identityMap.get(identity);
        }
        // Reserve a slot first so that a loop back to this key is detected. The factory then
        // rebuilds the object from the stored int, and both the reservation and the key are
        // pointed at it.
        int reservation = identityMap.reserve();
        VehicleId vehicleId = VehicleId.of(parcel.readInt());
        identityMap.put(reservation, vehicleId);
        identityMap.put(identity, vehicleId);
        return vehicleId;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
