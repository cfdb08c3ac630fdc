/*
 * Holds the single int that Gson reads from the JSON key autonum, exposed through getId.
 */
package co.renrorio.directed.directlink.data.api.response.installation;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class InsertPreviousInstallationResponse {
    @SerializedName("autonum")
    int mId;

    public int getId() {
        return mId;
    }
}
