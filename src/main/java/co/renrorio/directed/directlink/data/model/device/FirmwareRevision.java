/*
 * Read-only record of one firmware entry whose package-private fields Gson fills from the JSON
 * keys named in each @SerializedName; it has no setters and only the default constructor.
 */
package co.renrorio.directed.directlink.data.model.device;

import com.google.gson.annotations.SerializedName;

public class FirmwareRevision {

    @SerializedName("FWL_Description")
    String mDescription;

    @SerializedName("FWL_Notes")
    String mNotes;

    @SerializedName("FirmwarePrefix")
    String mPrefix;

    @SerializedName("FirmwareVersion")
    String mVersion;

    @SerializedName("FirmwareName")
    String mName;

    /**
     * A missing FirmwareState key leaves this at 0, while missing string keys leave nulls.
     */
    @SerializedName("FirmwareState")
    int mState;

    public String getPrefix() {

        return mPrefix;
    }

    public String getVersion() {

        return mVersion;
    }

    public String getName() {

        return mName;
    }

    public int getState() {

        return mState;
    }

    public String getDescription() {

        return mDescription;
    }

    public String getNotes() {

        return mNotes;
    }

}
