/*
 * Wraps a ConfigurationFeature with an expanded flag for list display and picks the view type for
 * it. It is a checkbox when there are exactly two checkbox-suitable values, and a seek bar when a
 * range increment is set. Static helpers convert lists between plain features and this display
 * form. The @Parcel annotation ties it to the parcel wrapper, which writes the same fields.
 */
package co.renrorio.directed.directlink.presentation.model;

import co.renrorio.directed.directlink.data.model.DisplayableItem;
import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.data.model.installation.ConfigurationValue;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class DisplayableConfigurationFeature extends ConfigurationFeature implements DisplayableItem {

    /**
     * Display state only; toDisplayableItems leaves it false on each new item, but it is carried
     * through the parcel.
     */
    boolean mExpanded;

    public static List<DisplayableConfigurationFeature> toDisplayableItems(List<ConfigurationFeature> items) {
        List<DisplayableConfigurationFeature> displayableItems = new ArrayList<>();
        // Each input yields a new object filled through setters. The output keeps input order, and
        // an empty input gives an empty list.
        for (ConfigurationFeature item : items) {
            DisplayableConfigurationFeature displayableItem = new DisplayableConfigurationFeature();

            displayableItem.addValues(item.getValues());
            displayableItem.setVisible(item.isVisible());
            displayableItem.setRangeMin(item.getRangeMin());
            displayableItem.setRangeMax(item.getRangeMax());
            displayableItem.setDefaultValueIndex(item.getDefaultValueIndex());
            displayableItem.setSelectedValueIndex(item.getSelectedValueIndex());
            displayableItem.setName(item.getName());
            displayableItem.setCategoryId(item.getCategoryId());
            displayableItem.setFeatureIndex(item.getFeatureIndex());
            displayableItem.setRangeIncrement(item.getRangeIncrement());
            displayableItem.setRequiredForWrite(item.isRequiredForWrite());

            displayableItems.add(displayableItem);
        }
        return displayableItems;
    }

    public static List<ConfigurationFeature> fromDisplayableItems(List<DisplayableItem> items) {
        List<ConfigurationFeature> configFeatures= new ArrayList<>();
        for (DisplayableItem item: items) {
            // Other item kinds are dropped, and kept items are the same instances, cast rather
            // than copied.
            if (item instanceof DisplayableConfigurationFeature) {
                configFeatures.add((ConfigurationFeature) item);
            }
        }
        return configFeatures;
    }

    public boolean getExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        this.mExpanded = expanded;
    }

    public boolean isCheckBoxViewType() {
        // Must have two values
        if (getValues().size() != 2) {
            return false;
        }
        // Each value must be suitable for a checkbox.
        for (ConfigurationValue value:getValues()) {
            if (!value.suitableForCheckbox()) {
                return false;
            }
        }
        return true;
    }

    public boolean isSeekBarViewType() {
        // A range increment of -1 means no seek bar; any other value, including 0, selects one.
        return getRangeIncrement() != -1;
    }


}
