/*
 * Holds a vehicle VIN as one string that is Java-serializable and Parceler-annotated, so of builds
 * instances when unparceling and value() supplies the property named value.
 */
package co.renrorio.directed.directlink.data.model.vehicle;

import java.io.Serializable;

import org.parceler.Parcel;
import org.parceler.ParcelFactory;
import org.parceler.ParcelProperty;

@Parcel
public class VehicleVin implements Serializable {

    String mValue;

    public VehicleVin(String vehicleVin) {
        mValue = vehicleVin;
    }

    @ParcelFactory
    public static VehicleVin of(String value) {
        return new VehicleVin(value);
    }

    @ParcelProperty("value")
    public String value() {
        return mValue;
    }

    @Override
    public String toString() {
        return mValue;
    }
}
