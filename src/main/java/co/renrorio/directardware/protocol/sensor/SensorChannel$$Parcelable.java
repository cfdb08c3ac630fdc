package co.renrorio.directardware.protocol.sensor;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for SensorChannel. Each instance is written as an identity key followed by the id, name, factory report mode and value, and later
 * repeats of the same instance write only the key.
 */
public class SensorChannel$$Parcelable implements Parcelable, ParcelWrapper<SensorChannel> {

    public static final Parcelable.Creator<SensorChannel$$Parcelable> CREATOR = new Parcelable.Creator<SensorChannel$$Parcelable>() {
        @Override
        public SensorChannel$$Parcelable createFromParcel(Parcel parcel) {
            return new SensorChannel$$Parcelable(SensorChannel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public SensorChannel$$Parcelable[] newArray(int size) {
            return new SensorChannel$$Parcelable[size];
        }
    };

    private SensorChannel sensorChannel$$0;

    public SensorChannel$$Parcelable(SensorChannel sensorChannel) {
        sensorChannel$$0 = sensorChannel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(sensorChannel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(SensorChannel sensorChannel, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(sensorChannel);
        if (identity != -1) {
            // Already written; only store the reference
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(sensorChannel));
            parcel.writeByte(sensorChannel.mId);
            parcel.writeString(sensorChannel.mName);
            SensorReportMode$$Parcelable.write(sensorChannel.mFactoryReportMode, parcel, flags, identityMap);
            parcel.writeInt(sensorChannel.mValue);
        }
    }

    @Override
    public SensorChannel getParcel() {
        return sensorChannel$$0;
    }

    public static SensorChannel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SensorChannel) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        SensorChannel sensorChannel = new SensorChannel(parcel.readByte(), parcel.readString(),
                SensorReportMode$$Parcelable.read(parcel, identityMap));
        sensorChannel.mValue = parcel.readInt();
        identityMap.put(reservation, sensorChannel);
        identityMap.put(identity, sensorChannel);
        return sensorChannel;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
