/*
 * Carries the result of a VIN lookup: vehicle id, year, make, model, trim, notes, OEM remote flag
 * and make id, plus a Result message that marks failure. succeed builds a found result with a null
 * message. notFound builds one with a fixed failure message and zero, null or false fields.
 * hasBeenFound and isNotFound test only that message, so for an instance parsed from JSON, any
 * non-null Result value counts as not found.
 */
package co.renrorio.directed.directlink.data.api.response.vehicle;

import com.google.gson.annotations.SerializedName;

public final class VehicleByVinResponse {

    @SerializedName("VehicleID")
    private int mVehicleId;

    @SerializedName("VehicleYear")
    private int mVehicleYear;

    @SerializedName("VehicleMakeName")
    private String mVehicleMake;

    @SerializedName("VehicleModel")
    private String mVehicleModel;

    @SerializedName("TrimName")
    private String mVehicleTrimName;

    @SerializedName("Notes")
    private String mVehicleNotes;

    /**
     * Null means the vehicle was found. This JSON key's text is never exposed by a getter and only
     * drives hasBeenFound and isNotFound.
     */
    @SerializedName("Result")
    private String mNotFoundMessage;

    @SerializedName("HasOEMRemoteFunctionality")
    private boolean mVehicleHasOemRemoteFunctionality;

    /**
     * This key is all lower case, unlike the others. Gson matches names case-sensitively, so only
     * "vehiclemakeid" in this exact form fills the field.
     */
    @SerializedName("vehiclemakeid")
    private int mVehicleMakeId;

    /**
     * Private, so code elsewhere builds instances through succeed or notFound, or Gson fills them
     * by reflection.
     */
    private VehicleByVinResponse(int vehicleId,
                                 int vehicleYear,
                                 String vehicleMake,
                                 String vehicleModel,
                                 String vehicleTrimName,
                                 String vehicleNotes,
                                 String notFoundMessage,
                                 boolean vehicleHasOemRemoteFunctionality,
                                 int vehicleMakeId) {
        this.mVehicleId = vehicleId;
        this.mVehicleYear = vehicleYear;
        this.mVehicleMake = vehicleMake;
        this.mVehicleModel = vehicleModel;
        this.mVehicleTrimName = vehicleTrimName;
        this.mVehicleNotes = vehicleNotes;
        this.mNotFoundMessage = notFoundMessage;
        this.mVehicleHasOemRemoteFunctionality = vehicleHasOemRemoteFunctionality;
        this.mVehicleMakeId = vehicleMakeId;
    }

    public static VehicleByVinResponse succeed(int vehicleId,
                                               int vehicleYear,
                                               String vehicleMake,
                                               String vehicleModel,
                                               String vehicleTrimName,
                                               String vehicleNotes,
                                               boolean vehicleHasOemRemoteFunctionality,
                                               int vehicleMakeId) {
        // The message argument is always null here, which makes hasBeenFound return true for every
        // result built by succeed.
        return new VehicleByVinResponse(vehicleId,
                vehicleYear,
                vehicleMake,
                vehicleModel,
                vehicleTrimName,
                vehicleNotes,
                null,
                vehicleHasOemRemoteFunctionality,
                vehicleMakeId);
    }

    public static VehicleByVinResponse notFound() {
        // For example, notFound().hasBeenFound() is false, getVehicleId() and getVehicleYear() are
        // 0, and getVehicleMake() is null.
        return new VehicleByVinResponse(0,
                0,
                null,
                null,
                null,
                null,
                "Failed: No VIN found.",
                false,
                0);
    }

    public int getVehicleId() {
        return mVehicleId;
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

    public String getVehicleTrimName() {
        return mVehicleTrimName;
    }

    public String getVehicleNotes() {
        return mVehicleNotes;
    }

    /**
     * hasBeenFound and isNotFound are exact opposites, since both depend only on whether the
     * message is null.
     */
    public boolean hasBeenFound() {
        return mNotFoundMessage == null;
    }

    public boolean isNotFound() {
        return mNotFoundMessage != null;
    }

    public boolean isVehicleHasOemRemoteFunctionality() {
        return mVehicleHasOemRemoteFunctionality;
    }

    public int getVehicleMakeId() {
        return mVehicleMakeId;
    }

    @Override
    public String toString() {
        // The Result message is left out, so a not-found result prints only zero, null and false
        // values. The make id is quoted like a string, for example mVehicleMakeId='0'.
        return "VehicleByVinResponse{" +
                "mVehicleId=" + mVehicleId +
                ", mVehicleYear=" + mVehicleYear +
                ", mVehicleMake='" + mVehicleMake + '\'' +
                ", mVehicleModel='" + mVehicleModel + '\'' +
                ", mVehicleTrimName='" + mVehicleTrimName + '\'' +
                ", mVehicleNotes='" + mVehicleNotes + '\'' +
                ", mVehicleHasOemRemoteFunctionality='" + mVehicleHasOemRemoteFunctionality + '\'' +
                ", mVehicleMakeId='" + mVehicleMakeId + '\'' +
                '}';
    }
}
