package co.renrorio.directardware.protocol.sensor;

import android.os.Parcel;
import android.os.Parcelable;

import co.renrorio.directardware.protocol.bus.Peripheral$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for ShockSensor. Each instance is written as an identity key followed by the peripheral and the channels, and later
 * repeats of the same instance write only the key.
 */
public class ShockSensor$$Parcelable implements Parcelable, ParcelWrapper<ShockSensor> {

    public static final Parcelable.Creator<ShockSensor$$Parcelable> CREATOR = new Parcelable.Creator<ShockSensor$$Parcelable>() {
        @Override
        public ShockSensor$$Parcelable createFromParcel(Parcel parcel) {
            return new ShockSensor$$Parcelable(ShockSensor$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ShockSensor$$Parcelable[] newArray(int size) {
            return new ShockSensor$$Parcelable[size];
        }
    };

    private ShockSensor shockSensor$$0;

    public ShockSensor$$Parcelable(ShockSensor shockSensor) {
        shockSensor$$0 = shockSensor;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(shockSensor$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ShockSensor shockSensor, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(shockSensor);
        if (identity != -1) {
            // Already written; only store the reference
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(shockSensor));
            Peripheral$$Parcelable.write(shockSensor.mPeripheral, parcel, flags, identityMap);
            parcel.writeInt(shockSensor.mChannels.size());
            for (SensorChannel channel : shockSensor.mChannels) {
                SensorChannel$$Parcelable.write(channel, parcel, flags, identityMap);
            }
        }
    }

    @Override
    public ShockSensor getParcel() {
        return shockSensor$$0;
    }

    public static ShockSensor read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ShockSensor) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        ShockSensor shockSensor = new ShockSensor();
        shockSensor.mPeripheral = Peripheral$$Parcelable.read(parcel, identityMap);
        shockSensor.mChannels = new ArrayList<>();
        for (int i = parcel.readInt(); i > 0; i--) {
            shockSensor.mChannels.add(SensorChannel$$Parcelable.read(parcel, identityMap));
        }
        identityMap.put(reservation, shockSensor);
        identityMap.put(identity, shockSensor);
        return shockSensor;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
