/*
 * Static helpers that copy selected value indices into ConfigurationFeature lists, changing those
 * features in place. The private constructor stops the class from being created.
 */
package co.renrorio.directed.directlink.data.model.installation;

import java.util.List;

public final class Configurations {

    private Configurations() {
    }

    /**
     * Every group that holds a value with the same key gets that value's index as its selection,
     * so more than one group can change. A group's own values must have non-null keys, or equals
     * throws.
     */
    static void updateSingleConfigurationValue(ConfigurationValue value, List<ConfigurationFeature>
            featuresGroups) {
        for (ConfigurationFeature featuresGroup : featuresGroups) {
            for (ConfigurationValue value1 : featuresGroup.getValues()) {
                if (value1.getValueKey().equals(value.getValueKey())) {
                    featuresGroup.setSelectedValueIndex(value.getIndex());
                }
            }
        }
    }

    /**
     * Tries every source group against every target group. When several source groups match the
     * same target, the last one in source order wins.
     */
    public static void updateInstallationModelSelectedValueIndices(List<ConfigurationFeature> sourceFeatureGroups,
                                                                   List<ConfigurationFeature> targetFeatureGroups) {
        for (ConfigurationFeature parsedGroup : sourceFeatureGroups) {
            for (ConfigurationFeature storedGroup : targetFeatureGroups) {
                if (parsedGroup.matches(storedGroup)) {
                    storedGroup.setSelectedValueIndex(parsedGroup.getSelectedValueIndex());
                }
            }
        }
    }
}
