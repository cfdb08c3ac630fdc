/*
 * Holds one feature option row that Gson decodes from JSON, with each field bound to the JSON key
 * in its SerializedName, and builds a text key that identifies the option.
 */
package co.renrorio.directed.directlink.data.api.response.installation;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import org.parceler.Parcel;

@Parcel
public class FeatureValuesResponse {
    @SerializedName("IsVisible")
    boolean mIsVisible;
    @SerializedName("PublicName")
    String mPublicName;
    @SerializedName("featureID")
    int mFeatureId;
    @SerializedName("FeatureIndex")
    int mFeatureIndex;
    @SerializedName("OptionIndex")
    int mOptionIndex;
    @SerializedName("IsDefault")
    boolean mIsDefault;
    @SerializedName("CategoryID")
    int mCategoryId;

    /**
     * Package-private no-argument constructor, used by the parcel reader in this package, which
     * then sets the package-private fields directly.
     */
    FeatureValuesResponse() {}

    /**
     * Joins the category id, feature index and public name with colons. For example, 3, 12 and
     * "On" give "3:12:On". Locale.US keeps the %d digits ASCII, and a null name prints as "null".
     */
    public String getValueKey() {
        return String.format(Locale.US, "%d:%d:%s", mCategoryId, mFeatureIndex, mPublicName);
    }

    public int getFeatureIndex() {
        return mFeatureIndex;
    }

    public int getOptionIndex() {
        return mOptionIndex;
    }

    public String getPublicName() {
        return mPublicName;
    }

    public boolean isDefault() {
        return mIsDefault;
    }

    public int getCategoryId() {
        return mCategoryId;
    }

    public boolean isVisible() {
        return mIsVisible;
    }

    public int getFeatureId() {
        return mFeatureId;
    }

    public void setFeatureId(int featureId) {
        mFeatureId = featureId;
    }

    @Override
    public String toString() {
        return "FeatureValuesResponse{" +
                "mFeatureIndex=" + mFeatureIndex +
                ", mOptionIndex=" + mOptionIndex +
                ", mPublicName='" + mPublicName + '\'' +
                ", mCategoryId=" + mCategoryId +
                '}';
    }
}
