package co.renrorio.directardware.protocol.bus;

import android.os.Parcel;
import android.os.Parcelable;

import co.renrorio.directardware.protocol.Protocol;
import co.renrorio.directed.directlink.data.parceler.bus.AddressIdParceler;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Peripheral. Each instance is written as an identity key followed by the address, protocol name and uuid, and later
 * repeats of the same instance write only the key.
 */
public class Peripheral$$Parcelable implements Parcelable, ParcelWrapper<Peripheral> {

    public static final Parcelable.Creator<Peripheral$$Parcelable> CREATOR = new Parcelable.Creator<Peripheral$$Parcelable>() {
        @Override
        public Peripheral$$Parcelable createFromParcel(Parcel parcel) {
            return new Peripheral$$Parcelable(Peripheral$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Peripheral$$Parcelable[] newArray(int size) {
            return new Peripheral$$Parcelable[size];
        }
    };

    private Peripheral peripheral$$0;

    public Peripheral$$Parcelable(Peripheral peripheral) {
        peripheral$$0 = peripheral;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(peripheral$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Peripheral peripheral, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(peripheral);
        if (identity != -1) {
            // Already written; only store the reference
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(peripheral));
            new AddressIdParceler().toParcel(peripheral.mAddressId, parcel);
            parcel.writeString(peripheral.mProtocol.name());
            parcel.writeByteArray(peripheral.mUuid);
        }
    }

    @Override
    public Peripheral getParcel() {
        return peripheral$$0;
    }

    public static Peripheral read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Peripheral) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        Peripheral peripheral = new Peripheral(new AddressIdParceler().fromParcel(parcel), Protocol.valueOf(parcel.readString()),
                parcel.createByteArray());
        identityMap.put(reservation, peripheral);
        identityMap.put(identity, peripheral);
        return peripheral;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
