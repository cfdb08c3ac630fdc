/*
 * Holds a vehicle model year as an int that Gson maps to and from the JSON key VehicleYear, and
 * prints as its decimal digits.
 */
package co.renrorio.directed.directlink.data.model.vehicle;

import com.google.gson.annotations.SerializedName;

public class VehicleYear {
    @SerializedName("VehicleYear")
    private int mValue;

    public VehicleYear(int vehicleYear) {
        mValue = vehicleYear;
    }

    public int getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        return Integer.toString(mValue);
    }
}
