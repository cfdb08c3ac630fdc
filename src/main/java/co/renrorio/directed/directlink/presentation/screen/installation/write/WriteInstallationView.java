/*
 * Declares the callbacks that WriteInstallationPresenter uses to drive the write-installation
 * screen, and WriteInstallationFragment implements them.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.write;

import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

public interface WriteInstallationView extends LoadDataView {

    void navigateToFlashingProgress(Installation installation, Vehicle vehicle);

    void navigateToStartOver(Vehicle vehicle);

    void updateSelectedFirmware(String firmwareSelection);

    /**
     * The presenter calls this only when the battery check reports a low battery.
     */
    void showBatteryWarningDialog();
}
