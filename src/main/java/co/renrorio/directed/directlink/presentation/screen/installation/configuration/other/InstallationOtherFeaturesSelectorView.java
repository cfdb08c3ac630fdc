/*
 * Navigation calls the presenter makes when a card is tapped, one per child screen, each given the
 * installation and vehicle. The fragment implements them by starting that screen for a result.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other;

import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationView;

public interface InstallationOtherFeaturesSelectorView extends BaseFeatureConfigurationView {
    void navigateToDataBus(Installation installation, Vehicle vehicle);

    void navigateToFirmware(Installation installation, Vehicle vehicle);

    void navigateToInputOutput(Installation installation, Vehicle vehicle);
}
