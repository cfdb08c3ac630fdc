/*
 * Gson target for the upgrade check that holds the raw integer "Status" and the "UpgradeMessage"
 * text, and is marked for Parceler. Its wrapper reads and writes the package-private fields
 * directly.
 */
package co.renrorio.directed.directlink.data.api.response.app.version;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import org.parceler.Parcel;

@Parcel
public class AppUpgradeResponse {

    @SerializedName("Status")
    int mStatus;

    @SerializedName("UpgradeMessage")
    String mMessage;

    public AppUpgradeResponse() {
        // Parceler needs an empty constructor
    }

    public AppUpgradeResponse(int status, String message) {
        mStatus = status;
        mMessage = message;
    }

    @Override
    public String toString() {
        // The status prints as its number, for example "1 text".
        return String.format(Locale.US, "%s %s", mStatus, mMessage);
    }

    public int getStatus() {
        return mStatus;
    }

    public String getMessage() {
        return mMessage;
    }
}
