package co.renrorio.directardware.protocol.sensor;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for SensorReportMode. Each instance is written as an identity key followed by the mode byte, and later
 * repeats of the same instance write only the key.
 */
public class SensorReportMode$$Parcelable implements Parcelable, ParcelWrapper<SensorReportMode> {

    public static final Parcelable.Creator<SensorReportMode$$Parcelable> CREATOR = new Parcelable.Creator<SensorReportMode$$Parcelable>() {
        @Override
        public SensorReportMode$$Parcelable createFromParcel(Parcel parcel) {
            return new SensorReportMode$$Parcelable(SensorReportMode$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public SensorReportMode$$Parcelable[] newArray(int size) {
            return new SensorReportMode$$Parcelable[size];
        }
    };

    private SensorReportMode sensorReportMode$$0;

    public SensorReportMode$$Parcelable(SensorReportMode sensorReportMode) {
        sensorReportMode$$0 = sensorReportMode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(sensorReportMode$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(SensorReportMode sensorReportMode, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(sensorReportMode);
        if (identity != -1) {
            // Already written; only store the reference
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(sensorReportMode));
            parcel.writeByte(sensorReportMode.mData);
        }
    }

    @Override
    public SensorReportMode getParcel() {
        return sensorReportMode$$0;
    }

    public static SensorReportMode read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SensorReportMode) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        SensorReportMode sensorReportMode = SensorReportMode.from(parcel.readByte());
        identityMap.put(reservation, sensorReportMode);
        identityMap.put(identity, sensorReportMode);
        return sensorReportMode;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
