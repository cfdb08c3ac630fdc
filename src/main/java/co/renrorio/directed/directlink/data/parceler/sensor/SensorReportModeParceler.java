/*
 * Stores a sensor report mode in a parcel as the one byte from getValue and rebuilds it with
 * SensorReportMode.from. No null marker is written, so a null mode cannot be parceled.
 */
package co.renrorio.directed.directlink.data.parceler.sensor;

import android.os.Parcel;

import co.renrorio.directardware.protocol.sensor.SensorReportMode;

import org.parceler.ParcelConverter;

public class SensorReportModeParceler implements ParcelConverter<SensorReportMode> {

    @Override
    public void toParcel(SensorReportMode type, Parcel parcel) {
        parcel.writeByte(type.getValue());
    }

    @Override
    public SensorReportMode fromParcel(Parcel parcel) {
        return SensorReportMode.from(parcel.readByte());
    }
}
