/*
 * Holds one configurable feature: its category and feature index, its name, its default and
 * selected value indexes, its numeric range, its flags, and its ConfigurationValue options. The
 * selection is stored as a value index, and lookups match it against each value's own index rather
 * than a list position. The fields are package-private so the parceling and accessor classes in
 * this package can read and set them without the public methods.
 */
package co.renrorio.directed.directlink.data.model.installation;

import com.google.common.collect.FluentIterable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.parceler.Parcel;

@Parcel
public class ConfigurationFeature {
    boolean mIsRequiredForWrite;
    int mDefaultValueIndex;
    int mSelectedValueIndex;
    int mFeatureIndex;
    /**
     * -1 means no increment was supplied; the ConfigurationFeatures builder overwrites it only
     * when the name response carries one.
     */
    int mRangeIncrement = -1;
    int mRangeMax;
    String mName;
    int mRangeMin;
    /**
     * Starts empty so that addValue and the lookups work on a new feature. The parcel reader
     * replaces this list and may set it to null.
     */
    List<ConfigurationValue> mValues = new ArrayList<>();
    int mCategoryId;
    boolean mVisible;

    public ConfigurationFeature() {
        // Empty constructor.
    }

    /**
     * Two features match on category id and feature index alone, so their names and selections may
     * differ; null never matches.
     */
    public boolean matches(ConfigurationFeature feature) {
        return feature != null &&
               mCategoryId == feature.mCategoryId &&
               mFeatureIndex == feature.mFeatureIndex;
    }

    public boolean isAnalogFeature() {
        // True when the category id equals any of the seven FeatureCategory ids listed.
        return mCategoryId == FeatureCategory.SECURITY.getId() ||
               mCategoryId == FeatureCategory.REMOTE_STARTER.getId() ||
               mCategoryId == FeatureCategory.SYSTEM.getId() ||
               mCategoryId == FeatureCategory.SENSE_CONFIG.getId() ||
               mCategoryId == FeatureCategory.SPECIAL.getId() ||
               mCategoryId == FeatureCategory.PROGRAMMABLE_INPUTS_OUTPUTS.getId() ||
               mCategoryId == FeatureCategory.THREE_X_LOCK_START.getId();
    }

    public boolean isDigitalFeature() {
        return mCategoryId == FeatureCategory.DATA_CONFIGURATION.getId();
    }

    public boolean isDigitalRsrFeature() {
        return mCategoryId == FeatureCategory.DIGITAL_RSR.getId();
    }

    public List<ConfigurationValue> getValues() {
        return mValues;
    }

    public List<ConfigurationValue> getVisibleValues() {
        // Returns a new immutable Guava list, so adding to it throws and later changes to mValues
        // do not show in it.
        return FluentIterable.from(mValues).filter(ConfigurationValue::isVisible).toList();
    }

    /**
     * This method and getFirstOffValue both return the earliest qualifying value in list order,
     * and null when no value qualifies.
     */
    public ConfigurationValue getFirstOnValue() {
        for (ConfigurationValue value : mValues) {
            if (value.isOnValue()) {
                return value;
            }
        }

        return null;
    }

    public ConfigurationValue getFirstOffValue() {
        for (ConfigurationValue value : mValues) {
            if (value.isOffValue()) {
                return value;
            }
        }

        return null;
    }

    public String getSelectedValuePublicName() {
        // If no value carries the selected index, the index itself is shown; for example, a
        // selection of 12 with no value 12 gives "12".
        ConfigurationValue value = getValueAtIndex(getSelectedValueIndex());
        return value == null ? String.valueOf(getSelectedValueIndex()) : value.getPublicName();
    }

    public ConfigurationValue getValueAtIndex(int valueIndex) {
        for (ConfigurationValue value : mValues) {
            // Compares each value's own mValueIndex, not its position; if indexes are duplicated,
            // the first in the list wins.
            if (value.mValueIndex == valueIndex) {
                return value;
            }
        }

        return null;
    }

    public int getSelectedValueIndex() {
        return mSelectedValueIndex;
    }

    public void setSelectedValueIndex(int selectedValueIndex) {
        mSelectedValueIndex = selectedValueIndex;
    }

    public void addValue(ConfigurationValue value) {
        mValues.add(value);
    }

    public void addValues(List<ConfigurationValue> values) {
        // Appends without removing existing entries, so passing the same list twice duplicates
        // every value.
        mValues.addAll(values);
    }

    public int getRangeMin() {
        return mRangeMin;
    }

    public void setRangeMin(int rangeMin) {
        mRangeMin = rangeMin;
    }

    public int getRangeMax() {
        return mRangeMax;
    }

    public void setRangeMax(int rangeMax) {
        mRangeMax = rangeMax;
    }

    public int getRangeIncrement() {
        return mRangeIncrement;
    }

    public void setRangeIncrement(int rangeIncrement) {
        mRangeIncrement = rangeIncrement;
    }

    public int getFeatureIndex() {
        return mFeatureIndex;
    }

    public void setFeatureIndex(int featureIndex) {
        mFeatureIndex = featureIndex;
    }

    public int getCategoryId() {
        return mCategoryId;
    }

    public void setCategoryId(int categoryId) {
        mCategoryId = categoryId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String publicName) {
        mName = publicName;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    public int getDefaultValueIndex() {
        return mDefaultValueIndex;
    }

    public void setDefaultValueIndex(int defaultValueIndex) {
        mDefaultValueIndex = defaultValueIndex;
    }

    public boolean isRequiredForWrite() {
        return mIsRequiredForWrite;
    }

    public void setRequiredForWrite(boolean isRequiredForWrite) {
        mIsRequiredForWrite = isRequiredForWrite;
    }

    @Override
    public String toString() {
        // Produces category:feature:name, for example 4:9:engine checking mode; the fixed locale
        // keeps the digit format independent of the device's default locale.
        return String.format(Locale.CANADA, "%d:%d:%s", mCategoryId, mFeatureIndex, mName);
    }
}
