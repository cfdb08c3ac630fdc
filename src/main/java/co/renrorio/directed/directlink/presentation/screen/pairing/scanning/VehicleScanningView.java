/*
 * Declares what the scanning presenter needs from its screen: Bluetooth and permission handling,
 * list updates keyed by device descriptors, navigation, and a source of per-device vehicle
 * lookups. The two string keys name the loading dialogs the presenter asks to show.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.scanning;

import co.renrorio.directed.directlink.data.interactor.vehicle.GetVehicleFromDeviceUseCase;
import co.renrorio.directed.directlink.data.model.device.NgmmDeviceDescriptor;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleDescriptor;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

/**
 * View for vehicle scanning display.
 */
public interface VehicleScanningView extends LoadDataView
{
    /**
     * Class.toString() prefixes "interface ", so this key reads "interface
     * co.renrorio...VehicleScanningView.extracting".
     */
    String EXTRACTING_LOADING_DIALOG = VehicleScanningView.class + ".extracting";
    /**
     * Same key form as EXTRACTING_LOADING_DIALOG with a .scanning suffix. startScan passes it to
     * showLoading.
     */
    String SCANNING_LOADING_DIALOG = VehicleScanningView.class + ".scanning";

    boolean isBluetoothEnabled();

    void askScanningPermission();

    void showBluetoothDisabledMessage();

    /**
     * Add a list of vehicles to scanning results.
     *
     * @param vehicles List of vehicles to add.
     */
    void addVehicles(Iterable<VehicleDescriptor> vehicles);

    /**
     * Called once per identified or unidentified vehicle as results arrive, so the same device can
     * be sent more than once.
     */
    void addOrUpdateVehicle(VehicleDescriptor vehicle);

    /**
     * Expected to drop every entry for that device, matching the presenter removing all vehicles
     * under its MAC address.
     */
    void removeVehicle(NgmmDeviceDescriptor ngmmDeviceDescriptor);

    void clearAll();

    void navigateToBleDebug(Vehicle vehicle);

    void clearRefreshingState();

    void finish();

    void navigateToInstallationMainMenu(Vehicle vehicle);

    void showTurnIgnitionOffWarningDialog();

    /**
     * Asked once for each scan result that allows an installer, so each device gets its own use
     * case.
     */
    GetVehicleFromDeviceUseCase createGetVehicleFromDeviceUseCase();

    void navigateToVehicleVinScanner(Vehicle selectedVehicle, PairingScreenTarget nextScreenTarget);
}
