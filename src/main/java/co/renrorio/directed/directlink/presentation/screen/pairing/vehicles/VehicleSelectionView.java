/*
 * Defines the calls the presenter makes on its screen: one refreshes the shown vehicle list and
 * four navigate away, one for each pairing target the presenter handles.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vehicles;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.view.View;

import java.util.List;

public interface VehicleSelectionView extends View {

    void navigateToInstallationMainMenu(Vehicle vehicle);

    /**
     * Unlike the other navigate methods, this one also receives the pairing target, so it can
     * forward it to the next screen.
     */
    void navigateToWiringInstructionsFirmwareSelection(Vehicle vehicle, PairingScreenTarget pairingScreenTarget);

    void navigateToDirectWire(Vehicle vehicle);

    void navigateToSolutionResult(Vehicle vehicle);

    void updateVehicleSelectionList(List<Vehicle> vehicles);

}
