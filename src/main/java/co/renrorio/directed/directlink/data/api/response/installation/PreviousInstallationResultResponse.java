/*
 * Holds one installation record, with vehicle, firmware, sensor, RF and favorite details, mapped
 * from JSON keys through Gson's SerializedName. It can be parceled through the wrapper in this
 * package, which reads and writes the package-private fields directly. Getters expose the fields,
 * three has-methods turn optional strings into flags, and toString gives a short label.
 */
package co.renrorio.directed.directlink.data.api.response.installation;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import org.parceler.Parcel;

@Parcel
public class PreviousInstallationResultResponse {

    /**
     * Fields are package-private because the wrapper assigns them directly; there are no setters.
     */
    @SerializedName("autonum")
    int mId;

    @SerializedName("When")
    String mWhen;

    @SerializedName("firmwarename")
    String mFirmwareName;

    @SerializedName("vehiclename")
    String mVehicleName;

    @SerializedName("InstallType")
    String mInstallType;

    @SerializedName("used3xlockstart")
    String mUsed3xLockStart;

    @SerializedName("usedSmartStart")
    String mUsedSmartStart;

    @SerializedName("usedMyStart")
    String mUsedMyStart;

    @SerializedName("transmission")
    String mTransmission;

    @SerializedName("shock")
    String mShockSensor;

    @SerializedName("temp")
    String mTemperatureSensor;

    @SerializedName("usedRF")
    String mUsedRf;

    @SerializedName("rfName")
    String mRfName;

    @SerializedName("rfProductLine")
    String mRfProductLine;

    @SerializedName("rfFirmwareName")
    String mRfFirmwareName;

    @SerializedName("favoriteOrder")
    String mFavoriteOrder;

    @SerializedName("favoriteDetails")
    String mFavoriteDetails;

    /**
     * JSON key ResultNum lands in mResultIndex. Like mId it is an int, so the wrapper moves it
     * with writeInt and readInt rather than as a string.
     */
    @SerializedName("ResultNum")
    int mResultIndex;

    /**
     * Left empty for the wrapper's read, which creates the object first and then fills the fields
     * one by one.
     */
    public PreviousInstallationResultResponse(){

    }

    /**
     * Sets all eighteen fields at once; arguments are stored as given, with no null checks.
     */
    public PreviousInstallationResultResponse(int id, String when, String firmwareName, String vehicleName, String installType, String used3xLockStart, String usedSmartStart, String usedMyStart, String transmission, String shockSensor, String temperatureSensor, String usedRf, String rfName, String rfProductLine, String rfFirmwareName, String favoriteOrder, String favoriteDetails, int resultIndex) {
        mId = id;
        mWhen = when;
        mFirmwareName = firmwareName;
        mVehicleName = vehicleName;
        mInstallType = installType;
        mUsed3xLockStart = used3xLockStart;
        mUsedSmartStart = usedSmartStart;
        mUsedMyStart = usedMyStart;
        mTransmission = transmission;
        mShockSensor = shockSensor;
        mTemperatureSensor = temperatureSensor;
        mUsedRf = usedRf;
        mRfName = rfName;
        mRfProductLine = rfProductLine;
        mRfFirmwareName = rfFirmwareName;
        mFavoriteOrder = favoriteOrder;
        mFavoriteDetails = favoriteDetails;
        mResultIndex = resultIndex;
    }

    public int getId() {
        return mId;
    }

    public String getWhen() {
        return mWhen;
    }

    public String getFirmwareName() {
        return mFirmwareName;
    }

    public String getVehicleName() {
        return mVehicleName;
    }

    public String getInstallType() {
        return mInstallType;
    }

    /**
     * Any non-null value counts as used, even an empty string; contrast hasUsedMyStart.
     */
    public boolean hasUsed3xLockStart() {
        return mUsed3xLockStart != null;
    }

    /**
     * Same rule as hasUsed3xLockStart: only null means not used.
     */
    public boolean hasUsedSmartStart() {
        return mUsedSmartStart != null;
    }

    /**
     * Unlike the two checks above, an empty string here returns false, so "" means not used.
     */
    public boolean hasUsedMyStart() {
        return mUsedMyStart != null && !mUsedMyStart.isEmpty();
    }

    public String getTransmission() {
        return mTransmission;
    }

    public String getShockSensor() {
        return mShockSensor;
    }

    public String getTemperatureSensor() {
        return mTemperatureSensor;
    }

    public String getUsedRf() {
        return mUsedRf;
    }

    public String getRfName() {
        return mRfName;
    }

    public String getRfProductLine() {
        return mRfProductLine;
    }

    public String getRfFirmwareName() {
        return mRfFirmwareName;
    }

    public String getFavoriteOrder() {
        return mFavoriteOrder;
    }

    public String getFavoriteDetails() {
        return mFavoriteDetails;
    }

    public int getResultIndex() {
        return mResultIndex;
    }

    @Override
    public String toString() {
        // Locale.US keeps %d in ASCII digits. Example: vehicle Civic, firmware FW1 and id 42 give
        // Civic@FW1 (42); a null name prints as null.
        return String.format(Locale.US, "%s@%s (%d)", mVehicleName, mFirmwareName, mId);
    }
}
