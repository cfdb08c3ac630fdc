/*
 * A single selectable option of a configuration feature: a display name, an index, a key and a
 * visibility flag. The on and off checks look at the display name alone and decide whether the
 * option can be shown as a checkbox. The Parcelable wrapper builds it with the empty constructor
 * and reads and writes the package-private fields directly. Equality and hashing use all four
 * fields.
 */
package co.renrorio.directed.directlink.data.model.installation;

import com.google.common.base.Objects;

import java.util.Locale;

import org.parceler.Parcel;

@Parcel
public class ConfigurationValue {

    String mPublicName;
    int mValueIndex;
    String mValueKey;
    boolean mIsVisible;

    public ConfigurationValue() {
    }

    public ConfigurationValue(String publicName, int index, String valueKey, boolean isVisible) {
        mPublicName = publicName;
        mValueIndex = index;
        mValueKey = valueKey;
        mIsVisible = isVisible;
    }

    public String getPublicName() {
        return mPublicName;
    }

    /**
     * True when the name reads as either an on choice or an off choice.
     */
    public boolean suitableForCheckbox() {
        return isOnValue() || isOffValue();
    }

    public boolean isOnValue() {
        // Lower-cases the name, then tests for a leading "on" or for "enable" anywhere. For
        // example, "Enabled" becomes "enabled", which contains "enable", so it is an on value.
        return getLowerCasePublicName().startsWith("on") || getLowerCasePublicName().contains("enabled") ||
                getLowerCasePublicName().contains("enable");
    }

    public boolean isOffValue() {
        // "Disabled" becomes "disabled", which contains "disable". It does not contain "enable",
        // so it counts as off and not on.
        return getLowerCasePublicName().startsWith("off") || getLowerCasePublicName().contains("disabled") ||
                getLowerCasePublicName().contains("disable");
    }

    private String getLowerCasePublicName() {
        // Uses the device's default locale. A null public name throws NullPointerException in all
        // three name checks.
        return mPublicName.toLowerCase(Locale.getDefault());
    }

    public String getValueKey() {
        return mValueKey;
    }

    public int getIndex() {
        return mValueIndex;
    }

    public boolean isVisible() {
        return mIsVisible;
    }

    @Override
    public String toString() {
        // The visibility flag is left out of the text.
        return "ConfigurationValue{" +
                "mPublicName='" + mPublicName + '\'' +
                ", mValueIndex=" + mValueIndex + '\'' +
                ", mValueKey=" + mValueKey + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ConfigurationValue that = (ConfigurationValue) o;
        // Nulls in either string compare equal through Objects.equal, and hashCode uses the same
        // four fields, so the two stay consistent.
        return mValueIndex == that.mValueIndex && mIsVisible == that.mIsVisible && Objects.equal(mPublicName,
                that.mPublicName) && Objects.equal(mValueKey, that.mValueKey);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mPublicName, mValueIndex, mValueKey, mIsVisible);
    }
}
