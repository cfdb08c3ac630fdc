/*
 * Contract for a screen that sends the user to the installation overview or to one of four feature
 * configuration screens, each given the current installation and vehicle, on top of the loading
 * behaviour from LoadDataView.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.features;

import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

public interface InstallationFeaturesConfigurationView extends LoadDataView {

    void navigateToOverview(Installation installation, Vehicle vehicle);

    void navigateToConfigureConvenienceFeatures(Installation installation, Vehicle vehicle);
    void navigateToConfigureSecurityFeatures(Installation installation, Vehicle vehicle);
    void navigateToConfigureOtherFeatures(Installation installation, Vehicle vehicle);
    void navigateToConfigureRemoteStarterFeatures(Installation installation, Vehicle vehicle);

    /**
     * Lets the presenter remove the remote start entry from the menu.
     */
    void hideRemoteStartMenu();
}
