/*
 * Holds the settings of a previous installation as Gson decodes them from JSON, with each field
 * bound to the key in its SerializedName, and exposes them through getters. Flags are booleans,
 * ids and type codes are ints, and the kit dump is a string.
 */
package co.renrorio.directed.directlink.data.api.response.installation;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import org.parceler.Parcel;

@Parcel
public class PreviousInstallationResponse {

    @SerializedName("UsedMyStart")
    boolean mUsedMyStart;

    @SerializedName("Used3XLockStart")
    boolean mUsed3xLockStart;

    @SerializedName("vehicleID")
    int mVehicleId;

    @SerializedName("RFID")
    int mRemoteId;

    @SerializedName("RFProductLineID")
    int mRemoteProductLineId;

    @SerializedName("RFFirmwareID")
    int mRemoteFirmwareId;

    @SerializedName("UsedRF")
    boolean mUsedRemote;

    @SerializedName("UsedStandard")
    boolean mUsedStandard;

    @SerializedName("UsedShock")
    boolean mUsedShock;

    @SerializedName("UsedRSR")
    boolean mUsedRsr;

    @SerializedName("UsedThirdParty")
    boolean mUsedThirdParty;

    @SerializedName("UsedSmartStart")
    boolean mUsedSmartStart;

    @SerializedName("UsedManual")
    boolean mUsedManual;

    @SerializedName("UsedBPThirdParty")
    boolean mUsedBPThirdParty;

    @SerializedName("fwID")
    int mFirmwareId;

    @SerializedName("UsedRXT")
    boolean mUsedRxt;

    @SerializedName("Temp")
    int mSensorType;

    @SerializedName("NGRFRemote")
    int mNgrfType;

    @SerializedName("kitdump")
    String mKitDump;

    /**
     * This public no-argument constructor is used both by Gson and by the parcel reader. It leaves
     * every field at zero, false or null.
     */
    public PreviousInstallationResponse() {}

    /**
     * Fills only the firmware and vehicle ids. Every flag stays false, the other ints stay 0 and
     * the kit dump stays null.
     */
    public PreviousInstallationResponse(int firmwareId, int vehicleId) {
        mFirmwareId = firmwareId;
        mVehicleId = vehicleId;
    }

    public int getFirmwareId() {
        return mFirmwareId;
    }

    public int getVehicleId() {
        return mVehicleId;
    }

    public int getRemoteId() {
        return mRemoteId;
    }

    public int getRemoteProductLineId() {
        return mRemoteProductLineId;
    }

    public int getRemoteFirmwareId() {
        return mRemoteFirmwareId;
    }

    public int getNgrfType() {
        return mNgrfType;
    }

    public int getSensorType() {
        return mSensorType;
    }

    public String getKitDump() {
        return mKitDump;
    }

    /**
     * The has-prefixed getters return the used flags exactly as stored. A flag is true only when
     * the JSON or the parcel carried true.
     */
    public boolean hasUsed3xLockStart() {
        return mUsed3xLockStart;
    }

    public boolean hasUsedMyStart() {
        return mUsedMyStart;
    }

    public boolean hasUsedRsr() {
        return mUsedRsr;
    }

    public boolean hasUsedRxt() {
        return mUsedRxt;
    }

    public boolean hasUsedStandard() {
        return mUsedStandard;
    }

    public boolean hasUsedManual() {
        return mUsedManual;
    }

    public boolean hasUsedRemote() {
        return mUsedRemote;
    }

    public boolean hasUsedShock() {
        return mUsedShock;
    }

    @Override
    public String toString() {
        // Prints the vehicle id, then the firmware id, joined by @. For example, vehicle 42 and
        // firmware 7 give "42@7".
        return String.format(Locale.US, "%s@%s", mVehicleId, mFirmwareId);
    }
}
