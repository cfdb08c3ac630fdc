/*
 * Exposes each package-private field of ConfigurationFeature through static methods, so code
 * outside its package can read and assign the fields directly. A method with $FG$ in its name
 * returns one field unchanged, and a method with $FS$ assigns one. The class keeps no state of its
 * own, so calls may come in any order.
 */
package co.renrorio.directed.directlink.data.model.installation;

import java.util.List;

/**
 * Gives access to the package-private fields of ConfigurationFeature.
 */
public class ConfigurationFeature$$PackageHelper {

    public static String accessConfigurationFeature$FG$mName(ConfigurationFeature configurationFeature) {
        return configurationFeature.mName;
    }

    public static int accessConfigurationFeature$FG$mCategoryId(ConfigurationFeature configurationFeature) {
        return configurationFeature.mCategoryId;
    }

    public static int accessConfigurationFeature$FG$mRangeIncrement(ConfigurationFeature configurationFeature) {
        // Returns -1 for a feature whose increment was never set, because of the field initializer
        // in ConfigurationFeature.
        return configurationFeature.mRangeIncrement;
    }

    public static int accessConfigurationFeature$FG$mRangeMax(ConfigurationFeature configurationFeature) {
        // Stays 0 unless a setter or the builder assigned a bound, because the field has no
        // initializer.
        return configurationFeature.mRangeMax;
    }

    public static boolean accessConfigurationFeature$FG$mVisible(ConfigurationFeature configurationFeature) {
        return configurationFeature.mVisible;
    }

    public static int accessConfigurationFeature$FG$mFeatureIndex(ConfigurationFeature configurationFeature) {
        // Together with the category id, this value is what ConfigurationFeature.matches compares.
        return configurationFeature.mFeatureIndex;
    }

    /**
     * Returns the feature's live list; changes through it affect the feature.
     */
    public static List<ConfigurationValue> accessConfigurationFeature$FG$mValues(ConfigurationFeature configurationFeature) {
        return configurationFeature.mValues;
    }

    public static int accessConfigurationFeature$FG$mRangeMin(ConfigurationFeature configurationFeature) {
        return configurationFeature.mRangeMin;
    }

    public static int accessConfigurationFeature$FG$mDefaultValueIndex(ConfigurationFeature configurationFeature) {
        return configurationFeature.mDefaultValueIndex;
    }

    public static int accessConfigurationFeature$FG$mSelectedValueIndex(ConfigurationFeature configurationFeature) {
        // This is a value's own index, not a list position; getValueAtIndex resolves it against
        // each value's mValueIndex.
        return configurationFeature.mSelectedValueIndex;
    }

    public static boolean accessConfigurationFeature$FG$mIsRequiredForWrite(ConfigurationFeature configurationFeature) {
        return configurationFeature.mIsRequiredForWrite;
    }

    public static void accessConfigurationFeature$FS$mName(ConfigurationFeature configurationFeature, String name) {
        // A null name is accepted; toString then prints "null", and findEngineCheckingMode never
        // matches the feature.
        configurationFeature.mName = name;
    }

    public static void accessConfigurationFeature$FS$mCategoryId(ConfigurationFeature configurationFeature, int categoryId) {
        configurationFeature.mCategoryId = categoryId;
    }

    public static void accessConfigurationFeature$FS$mRangeIncrement(ConfigurationFeature configurationFeature,
            int rangeIncrement) {
        configurationFeature.mRangeIncrement = rangeIncrement;
    }

    public static void accessConfigurationFeature$FS$mRangeMax(ConfigurationFeature configurationFeature, int rangeMax) {
        configurationFeature.mRangeMax = rangeMax;
    }

    public static void accessConfigurationFeature$FS$mVisible(ConfigurationFeature configurationFeature, boolean visible) {
        configurationFeature.mVisible = visible;
    }

    public static void accessConfigurationFeature$FS$mFeatureIndex(ConfigurationFeature configurationFeature,
            int featureIndex) {
        configurationFeature.mFeatureIndex = featureIndex;
    }

    public static void accessConfigurationFeature$FS$mValues(ConfigurationFeature configurationFeature, List values) {
        // Stores the caller's raw list without copying, so element types are not checked here. A
        // non-ConfigurationValue element fails with ClassCastException only when the feature
        // iterates its values. A null list makes getVisibleValues and getValueAtIndex throw
        // NullPointerException, while the parcel writer records it as size -1.
        configurationFeature.mValues = values;
    }

    public static void accessConfigurationFeature$FS$mRangeMin(ConfigurationFeature configurationFeature, int rangeMin) {
        configurationFeature.mRangeMin = rangeMin;
    }

    public static void accessConfigurationFeature$FS$mDefaultValueIndex(ConfigurationFeature configurationFeature,
            int defaultValueIndex) {
        configurationFeature.mDefaultValueIndex = defaultValueIndex;
    }

    public static void accessConfigurationFeature$FS$mSelectedValueIndex(ConfigurationFeature configurationFeature,
            int selectedValueIndex) {
        // No range check is made. An index with no matching value makes getSelectedValuePublicName
        // fall back to showing the number itself.
        configurationFeature.mSelectedValueIndex = selectedValueIndex;
    }

    public static void accessConfigurationFeature$FS$mIsRequiredForWrite(ConfigurationFeature configurationFeature,
            boolean isRequiredForWrite) {
        // filterWritableDigital keeps a digital feature only when this flag is true and the
        // feature has values.
        configurationFeature.mIsRequiredForWrite = isRequiredForWrite;
    }
}
