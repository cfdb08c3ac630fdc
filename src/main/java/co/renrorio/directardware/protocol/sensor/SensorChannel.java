package co.renrorio.directardware.protocol.sensor;

import com.google.common.base.Objects;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * One channel of a sensor: id, name, factory report mode and an adjustable value (0 to 15).
 * Equality uses the id and name.
 */
@Parcel
public final class SensorChannel {

    byte mId;
    String mName;
    SensorReportMode mFactoryReportMode;
    int mValue;

    @ParcelConstructor
    public SensorChannel(byte id, String name, SensorReportMode factoryReportMode) {
        mId = id;
        mName = name;
        mFactoryReportMode = factoryReportMode;
    }

    public byte getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public SensorReportMode getFactoryReportMode() {
        return mFactoryReportMode;
    }

    public int getValue() {
        return mValue;
    }

    public void setValue(int value) {
        mValue = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SensorChannel that = (SensorChannel) o;
        return mId == that.mId && Objects.equal(mName, that.mName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mId, mName);
    }

    @Override
    public String toString() {
        return String.format("%s (%d) value [%d] factory mode [%s]", mName, mId, mValue, mFactoryReportMode);
    }
}
