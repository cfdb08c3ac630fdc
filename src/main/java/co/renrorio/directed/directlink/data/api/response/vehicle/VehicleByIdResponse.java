/*
 * Holds a vehicle's year, make, model, notes and OEM remote flag, read from the JSON keys named on
 * each field. The only constructor is private and no method changes the fields. Instances
 * therefore come from reflection such as Gson deserialization and stay fixed afterwards.
 */
package co.renrorio.directed.directlink.data.api.response.vehicle;

import com.google.gson.annotations.SerializedName;

public final class VehicleByIdResponse {

    @SerializedName("VehicleYear")
    private int mVehicleYear;

    @SerializedName("VehicleMakeName")
    private String mVehicleMake;

    @SerializedName("VehicleModel")
    private String mVehicleModel;

    @SerializedName("Notes")
    private String mVehicleNotes;

    /**
     * The key uses the "OEM" capitalization, and Gson matches it exactly as written.
     */
    @SerializedName("HasOEMRemoteFunctionality")
    private boolean mVehicleHasOemRemoteFunctionality;

    /**
     * Nothing in this class calls the private constructor, so other code cannot build instances
     * directly.
     */
    private VehicleByIdResponse(int vehicleYear,
                               String vehicleMake,
                               String vehicleModel,
                               String vehicleNotes,
                               boolean vehicleHasOemRemoteFunctionality) {
        this.mVehicleYear = vehicleYear;
        this.mVehicleMake = vehicleMake;
        this.mVehicleModel = vehicleModel;
        this.mVehicleNotes = vehicleNotes;
        this.mVehicleHasOemRemoteFunctionality = vehicleHasOemRemoteFunctionality;
    }

    public int getVehicleYear() {
        return mVehicleYear;
    }

    public String getVehicleMake() {
        return mVehicleMake;
    }

    public String getVehicleModel() {
        return mVehicleModel;
    }

    public String getVehicleNotes() {
        return mVehicleNotes;
    }

    public boolean isVehicleHasOemRemoteFunctionality() {
        return mVehicleHasOemRemoteFunctionality;
    }

    @Override
    public String toString() {
        // The boolean is wrapped in single quotes like the strings, for example
        // mVehicleHasOemRemoteFunctionality='true'. A null string prints as 'null'.
        return "VehicleByIdResponse{" +
                "mVehicleYear=" + mVehicleYear +
                ", mVehicleMake='" + mVehicleMake + '\'' +
                ", mVehicleModel='" + mVehicleModel + '\'' +
                ", mVehicleNotes='" + mVehicleNotes + '\'' +
                ", mVehicleHasOemRemoteFunctionality='" + mVehicleHasOemRemoteFunctionality + '\'' +
                '}';
    }
}
