/*
 * Declares what a VIN scanner presenter can ask of its screen beyond LoadDataView: pause and
 * resume, a barcode format error carrying both the scanned value and the expected format, and five
 * navigation targets that each receive the current Vehicle.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vin;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import java.util.List;

interface VehicleVinScannerView extends LoadDataView {

    void pause();

    void resume();

    void navigateToSolutionResult(Vehicle vehicle);

    void navigateToVehicleSelection(Vehicle vehicle, List<Vehicle> vehicles, PairingScreenTarget pairingScreenTarget);

    void navigateToDirectWire(Vehicle vehicle);

    void navigateToWiringInstructionsFirmwareSelection(Vehicle vehicle, PairingScreenTarget pairingScreenTarget);

    void navigateToInstallationMainMenu(Vehicle vehicle);

    void showWrongBarCodeFormatError(String barcodeValue, String correctFormat);
}
