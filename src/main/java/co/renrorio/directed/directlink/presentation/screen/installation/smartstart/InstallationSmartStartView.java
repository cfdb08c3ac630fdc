/*
 * Describes the screen that the smart start presenter drives. It reads and writes the port
 * selection as lists of bytes, receives the result, and offers navigation to the next steps.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.smartstart;

import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import java.util.ArrayList;

public interface InstallationSmartStartView extends LoadDataView {

  /**
   * Passed to showLoading by the presenter while configuration features load.
   */
  public static final String FEATURES_LOADING_TAG = "features";

  void navigateToTempSensorsSelection(Installation installation, Vehicle vehicle);

  void navigateToRemoteBrandSelection(Installation installation, Vehicle vehicle);

  void navigateTo3xLockStart();

  void finishWithResult(Installation installation, Vehicle vehicle);

  /**
   * The presenter stores this list in the installation before it loads features.
   */
  ArrayList<Byte> getPorts();

  void setSelectedPorts(ArrayList<Byte> ports);
}
