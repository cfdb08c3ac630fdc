/*
 * Contract for the vehicle make screen: besides the loading and content states it inherits, it
 * receives the list of makes to display and a request to open the model step with the chosen
 * target and vehicle.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.make;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleMake;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.view.LoadContentView;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import java.util.List;

public interface VehicleMakeView extends LoadDataView, LoadContentView {

  void navigateToVehicleModel(PairingScreenTarget pairingScreenTarget, Vehicle vehicle);

  void updateVehicleMakes(List<VehicleMake> vehicleMakes);

}
