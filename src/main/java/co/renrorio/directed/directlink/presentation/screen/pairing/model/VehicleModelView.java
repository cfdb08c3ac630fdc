/*
 * Contract that VehicleModelFragment fulfils for VehicleModelPresenter. Besides the loading and
 * content states, it accepts the model list to display and four navigation requests, one for each
 * target the presenter routes on. The main menu request also serves as the fallback for any
 * unmatched target.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.model;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleModel;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.view.LoadContentView;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import java.util.List;

public interface VehicleModelView extends LoadDataView, LoadContentView {

  void navigateToDirectWire(Vehicle vehicle);

  void navigateToInstallationMainMenu(Vehicle vehicle);

  void navigateToSolutionResult(Vehicle vehicle);

  void navigateToWiringInstructionsFirmwareSelection(Vehicle vehicle, PairingScreenTarget pairingScreenTarget);

  void updateVehicleModels(List<VehicleModel> vehicleModels);
}
