/*
 * Contract the presenter uses to steer the menu screen. It adds to the loading-data view three
 * navigation calls, each given the installation and vehicle, and one call that reveals the sensors
 * item once a shock sensor has arrived.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.advancedoptionsmenu;

import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

public interface InstallationAdvancedOptionsView extends LoadDataView {

  void navigateToVirtualCluster(final Installation installation, final Vehicle vehicle);

  void navigateToSensorsChannelsSelection(final Installation installation, final Vehicle vehicle);

  void navigateToDevicesAndRemotesManagement(final Installation installation, final Vehicle vehicle);

  void showSensorsMenuItem();
}
