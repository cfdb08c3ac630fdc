/*
 * Declares what VehicleYearPresenter calls on its screen beyond the inherited loading and
 * content-state methods: replacing the shown year list, and moving to make selection with the
 * target and vehicle.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.year;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleYear;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.view.LoadContentView;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import java.util.List;

public interface VehicleYearView extends LoadDataView, LoadContentView {
    void updateVehicleYears(List<VehicleYear> vehicleYears);

    void navigateToVehicleMake(PairingScreenTarget pairingScreenTarget, Vehicle vehicle);
}
