/*
 * View contract that feature configuration presenters call to show filtered features, toggle
 * slider rows, open the default value selector and finish with the edited configurations.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration;

import co.renrorio.directed.directlink.data.model.DisplayableItem;
import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.model.DisplayableConfigurationFeature;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.delegate.SeekBarSelectionViewHolder;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import java.util.List;

public interface BaseFeatureConfigurationView extends LoadDataView {

    /**
     * Receives the installation's full configuration list when the user backs out.
     */
    void finishWithResult(List<ConfigurationFeature> configurationFeatures);

    /**
     * Replaces the displayed list with the new items.
     */
    void updateConfigurationOptions(List<DisplayableConfigurationFeature> configurationFeatureList);

    /**
     * Toggles a slider row open or closed for the given item.
     */
    void expandItem(DisplayableItem item, SeekBarSelectionViewHolder holder);

    void notifyConfigurationOptionsChanged();

    /**
     * Opens the screen for choosing a feature's default value; the choice comes back as an
     * activity result.
     */
    void navigateToDefaultValueSelectorForResult(Installation installation, Vehicle vehicle, DisplayableConfigurationFeature configurationFeature);

}
