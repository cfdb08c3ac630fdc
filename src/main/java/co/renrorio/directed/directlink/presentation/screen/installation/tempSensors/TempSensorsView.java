/*
 * Contract the presenter uses to drive the temperature-sensor screen, adding to LoadDataView: it
 * hands over the loaded sensor list and asks for navigation to smart start or remote-brand
 * selection.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.tempSensors;

import co.renrorio.directed.directlink.data.api.response.installation.TempSensorsResponse;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import java.util.ArrayList;

public interface TempSensorsView extends LoadDataView {

  /**
   * Called after loading succeeds; the fragment stores the list and builds its list view from it.
   */
  void finishWithResult(ArrayList<TempSensorsResponse> tempSensors);

  void navigateToSmartStart(Installation installation, Vehicle vehicle);
  void navigateToRemoteBrandSelection(Installation installation, Vehicle vehicle);
}
