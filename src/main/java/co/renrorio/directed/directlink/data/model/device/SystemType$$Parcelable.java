/*
 * Writes SystemType values to an Android Parcel and reads them back for Parceler, storing each
 * value by its constant name. CREATOR and writeToParcel each start a fresh IdentityCollection. The
 * static write and read instead take a collection from the caller, so an enclosing object's
 * parceling can nest this type. Each value is preceded by its identity key, so write and read must
 * see the same sequence of keys.
 */
package co.renrorio.directed.directlink.data.model.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SystemType$$Parcelable
    implements Parcelable, ParcelWrapper<co.renrorio.directed.directlink.data.model.device.SystemType> {

    /**
     * May be null; a null value is written as a null name.
     */
    private co.renrorio.directed.directlink.data.model.device.SystemType systemType$$2;

    public static final Creator<SystemType$$Parcelable> CREATOR =
        new Creator<SystemType$$Parcelable>() {
            @Override
            public co.renrorio.directed.directlink.data.model.device.SystemType$$Parcelable createFromParcel(Parcel parcel) {
                return new co.renrorio.directed.directlink.data.model.device.SystemType$$Parcelable(read(parcel, new IdentityCollection()));
            }

            @Override
            public co.renrorio.directed.directlink.data.model.device.SystemType$$Parcelable[] newArray(int size) {
                return new co.renrorio.directed.directlink.data.model.device.SystemType$$Parcelable[size];
            }
        };

    public SystemType$$Parcelable(co.renrorio.directed.directlink.data.model.device.SystemType systemType$$2) {
        this.systemType$$2 = systemType$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.systemType$$2, parcel, flags, new IdentityCollection());
    }

    public static void write(co.renrorio.directed.directlink.data.model.device.SystemType systemType, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet written in this parcel. A repeated instance is
        // written as its key alone, so the same constant met a second time costs one int.
        int key = identityMap.getKey(systemType);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityMap.put(systemType));
            parcel.writeString(systemType == null ? null : (
                    systemType.name()
            ));
        }
    }

    @Override
    public co.renrorio.directed.directlink.data.model.device.SystemType getParcel() {
        return this.systemType$$2;
    }

    public static co.renrorio.directed.directlink.data.model.device.SystemType read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            // A key that is still reserved marks an object whose construction has not finished, so
            // returning it would hand back an incomplete instance.
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (co.renrorio.directed.directlink.data.model.device.SystemType) identityMap.get(key);
        }

        String enumValue$$13 = parcel.readString();
        // A name that matches no constant makes Enum.valueOf throw IllegalArgumentException, and a
        // null name yields null.
        co.renrorio.directed.directlink.data.model.device.SystemType systemType = enumValue$$13 == null ? null : Enum.valueOf(co.renrorio.directed.directlink.data.model.device.SystemType.class, enumValue$$13);
        identityMap.put(key, systemType);
        return systemType;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
