/*
 * Turns feature-name and feature-value API responses into ConfigurationFeature objects, then
 * filters, sorts and updates them from raw configuration bytes. build hands both response lists to
 * a private Builder, which groups values under each name by feature index and category id and
 * copies each group into a new feature. The update methods change the given features in place and
 * return them in new lists. The filter methods return lazy Guava views that reflect later changes
 * to the source collection.
 */
package co.renrorio.directed.directlink.data.model.installation;

import co.renrorio.directed.directlink.data.api.response.installation.FeatureNamesResponse;
import co.renrorio.directed.directlink.data.api.response.installation.FeatureValuesResponse;
import co.renrorio.directed.directlink.data.helper.ErrorReporter;

import com.google.common.collect.ComparisonChain;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import timber.log.Timber;

/**
 * Provides static functions that create, build and transform our ConfigurationFeature collection.
 */
public final class ConfigurationFeatures {
    /**
     * Compared exactly and case-sensitively against each feature's name.
     */
    private static final String ENGINE_CHECKING_MODE_PUBLIC_NAME = "engine checking mode";

    private ConfigurationFeatures() {}

    public static List<ConfigurationFeature> build(List<FeatureNamesResponse> namesResponses,
            List<FeatureValuesResponse> valuesResponses) {
        return new Builder(namesResponses, valuesResponses).build();
    }

    /**
     * Finds the engine checking mode feature from the specified collection.
     *
     * @param features The collection of features to find the engine checking mode feature from.
     * @return The engine checking mode feature if found otherwise null.
     */
    public static ConfigurationFeature findEngineCheckingMode(Iterable<ConfigurationFeature> features) {
        // Returns the first match in iteration order, or the null default when none matches; a
        // feature with a null name never matches.
        return Iterables.find(features, feature -> ENGINE_CHECKING_MODE_PUBLIC_NAME.equals(feature.getName()), null);
    }

    /**
     * Updates the writable analog features from the specified collection with the configuration
     * data raw bytes.
     *
     * @param features The complete feature collection containing writable analog features to update.
     * @param arrayOfBytes The array of unsigned bytes that represent feature configuration data.
     * @return A list of writable analog features from the specified collection.
     */
    public static List<ConfigurationFeature> updateWritableAnalog(Iterable<ConfigurationFeature> features,
                                                                  byte[] arrayOfBytes) {
        // Copies the lazy view into an ArrayList so that bytes can be matched to features by
        // position. The features themselves are shared, so their selections also change in the
        // caller's collection.
        List<ConfigurationFeature> result = Lists.newArrayList(filterWritableAnalog(features));

        // Byte i sets the i-th analog feature in iteration order. The array must not be longer
        // than that list, or get(i) throws IndexOutOfBoundsException; a shorter array leaves the
        // remaining features unchanged.
        for (int i = 0; i < arrayOfBytes.length; i++) {
            // Masking reads the byte as unsigned: (byte) 0xC8 is -56 but selects index 200.
            result.get(i).setSelectedValueIndex(arrayOfBytes[i] & 0xff);
        }

        return result;
    }

    /**
     * Filters writable analog features from the configuration features collection.
     *
     * @param features The complete configuration features collection to perform filtering on.
     * @return The writable analog features from the specified configuration features collection.
     */
    public static Iterable<ConfigurationFeature> filterWritableAnalog(Iterable<ConfigurationFeature> features) {
        return FluentIterable.from(features).filter(ConfigurationFeature::isAnalogFeature);
    }

    public static List<ConfigurationFeature> updateWritableDigital(Iterable<ConfigurationFeature> features, byte[]
            arrayOfBytes) {
        Iterable<ConfigurationFeature> writableFeatures = filterWritableDigital(features);

        // Bytes arrive in three-byte records: byte 0 gives the feature index, byte 2 the option
        // index, and byte 1 is not read. The length must be a multiple of three, or reading i + 2
        // runs past the array.
        for (int i = 0; i < arrayOfBytes.length; i += 3) {
            // Records for features outside the writable digital set match nothing and are skipped
            // without a report.
            ConfigurationFeature feature = findConfigurationFeature(writableFeatures, arrayOfBytes[i]);

            if (feature != null) {
                // Checking the option first keeps a feature from being given an index that none of
                // its values carries.
                ConfigurationValue value = feature.getValueAtIndex(arrayOfBytes[i + 2]);

                if (value == null) {
                    ErrorReporter.illegalArgument(
                            ConfigurationFeatures.class,
                            "Option index [%s] does not exist for feature index [%s] having [%s] values.",
                            arrayOfBytes[i + 2],
                            feature.getFeatureIndex(),
                            feature.getValues().size()
                    );
                    // Only this record is dropped after the report; the loop continues with the
                    // next three bytes.
                    continue;
                }

                Timber.d("Updating digital feature [%s] value to [%s].", feature, value.getPublicName());

                feature.setSelectedValueIndex(arrayOfBytes[i + 2]);
            }
        }

        // Returns every writable digital feature, whether updated or not, copied out of the lazy
        // view.
        return Lists.newArrayList(writableFeatures);
    }

    private static ConfigurationFeature findConfigurationFeature(Iterable<ConfigurationFeature> features, byte value) {
        // Masks the byte to 0..255 before comparing, so (byte) 0x80 matches feature index 128
        // rather than -128.
        return findConfigurationFeature(features, value & 0xff);
    }

    private static ConfigurationFeature findConfigurationFeature(Iterable<ConfigurationFeature> features, int value) {
        return FluentIterable.from(features).firstMatch(feature -> feature != null &&
                                                                   feature.getFeatureIndex() == value).orNull();
    }

    public static Iterable<ConfigurationFeature> filterWritableDigital(Iterable<ConfigurationFeature> features) {
        // Features with no values are left out, because an option byte could never be checked
        // against them.
        return FluentIterable.from(features).filter(feature -> feature.isDigitalFeature() &&
                                                               feature.isRequiredForWrite() &&
                                                               !feature.getValues().isEmpty());
    }

    public static List<ConfigurationFeature> sortAnalog(Iterable<ConfigurationFeature> features) {
        // Orders by feature index only, so [5, 2, 7] becomes [2, 5, 7]; the result is an immutable
        // list.
        return FluentIterable.from(features).toSortedList((lhs, rhs) -> ComparisonChain
                .start()
                .compare(lhs.getFeatureIndex(), rhs.getFeatureIndex())
                .result());
    }

    public static List<ConfigurationFeature> sortDigital(Iterable<ConfigurationFeature> features) {
        Comparator<ConfigurationFeature> comparator = (lhs, rhs) -> {
            // With lhs 9 and rhs 3, Boolean.compare(false, true) gives -1, and two 9s compare as
            // equal; for example, [3, 9, 1] becomes [9, 1, 3].
            if (lhs.getFeatureIndex() == 0x09 || rhs.getFeatureIndex() == 0x09) { // Hack to put feature index 0x09 first.
                return Boolean.compare(rhs.getFeatureIndex() == 0x09, lhs.getFeatureIndex() == 0x09);
            }

            return ComparisonChain
                    .start()
                    .compare(lhs.getFeatureIndex(), rhs.getFeatureIndex())
                    .result();
        };

        return FluentIterable.from(features).toSortedList(comparator);
    }

    /**
     * Pairs one name response with the value responses that belong to it, as an intermediate step
     * for Builder.
     */
    private static class FeatureItem {

        private FeatureNamesResponse mName;
        private List<FeatureValuesResponse> mValues = new ArrayList<>();

        public FeatureNamesResponse getName() {
            return mName;
        }

        public void setName(FeatureNamesResponse name) {
            mName = name;
        }

        public List<FeatureValuesResponse> getValues() {
            return mValues;
        }

        public void addValue(FeatureValuesResponse value) {
            mValues.add(value);
        }
    }

    private static class Builder {

        private List<FeatureNamesResponse> mNames;
        private List<FeatureValuesResponse> mValues;

        public Builder(List<FeatureNamesResponse> names,
                       List<FeatureValuesResponse> values) {
            mNames = names;
            mValues = values;
        }

        public List<ConfigurationFeature> build() {
            List<ConfigurationFeature> result = new ArrayList<>();

            // Each name response becomes a feature, in name-list order, even when no value
            // response matched it.
            for (FeatureItem item : buildFeatureItems()) {
                ConfigurationFeature feature = new ConfigurationFeature();

                if (item.getValues().size() > 0) {
                    for (FeatureValuesResponse value : item.getValues()) {
                        feature.addValue(new ConfigurationValue(value.getPublicName(),
                                value.getOptionIndex(),
                                value.getValueKey(),
                                value.isVisible()));
                    }
                }

                feature.setCategoryId(item.getName().getCategoryId());
                feature.setFeatureIndex(item.getName().getFeatureIndex());
                feature.setName(item.getName().getPublicName());
                feature.setDefaultValueIndex(item.getName().getDefaultValue());
                // A new feature starts with its default selected until an update method assigns
                // another value.
                feature.setSelectedValueIndex(item.getName().getDefaultValue());
                feature.setVisible(item.getName().isVisible());
                feature.setRequiredForWrite(item.getName().getWriteRequired());

                // When a bound or the increment is absent, the field keeps its default: increment
                // -1, min and max 0.
                if (item.getName().getValueIncrement() != null) {
                    feature.setRangeIncrement(item.getName().getValueIncrement());
                }

                if (item.getName().getValueLowerBound() != null) {
                    feature.setRangeMin(item.getName().getValueLowerBound());
                }

                if (item.getName().getValueUpperBound() != null) {
                    feature.setRangeMax(item.getName().getValueUpperBound());
                }

                result.add(feature);
            }

            return result;
        }

        private List<FeatureItem> buildFeatureItems() {
            List<FeatureItem> result = new ArrayList<>();

            for (FeatureNamesResponse name : mNames) {
                FeatureItem featureItem = new FeatureItem();

                featureItem.setName(name);

                for (FeatureValuesResponse value : mValues) {
                    // Each name scans the whole values list, so the work grows with names times
                    // values. A value that matches no name is never used, and one that matches two
                    // names is added to both. The name's boxed ids must not be null, because
                    // intValue is called on them.
                    if (value.getFeatureIndex() == name.getFeatureIndex().intValue() &&
                        value.getCategoryId() == name.getCategoryId().intValue()) {
                        featureItem.addValue(value);
                    }
                }

                result.add(featureItem);
            }

            return result;
        }
    }
}
