/*
 * Holds a firmware description type, name and value, filled either by Gson from the
 * DescriptionType, Name and Value keys or through the constructor, and exposes them through
 * getters only.
 */
package co.renrorio.directed.directlink.data.model.device;

import com.google.gson.annotations.SerializedName;

public class FirmwareSummary {

    @SerializedName("DescriptionType")
    private String mDescriptionType;

    @SerializedName("Name")
    private String mName;

    @SerializedName("Value")
    private String mValue;

    public FirmwareSummary(String descriptionType, String name, String value) {

        mDescriptionType = descriptionType;
        mName = name;
        mValue = value;
    }

    public String getDescriptionType() {

        return mDescriptionType;
    }

    public String getName() {

        return mName;
    }

    public String getValue() {

        return mValue;
    }

    @Override
    public String toString() {

        // Only the name appears, e.g. name "X1" gives "Firmware X1"; a null name prints as
        // "Firmware null".
        return String.format("Firmware %s", mName);
    }

}
