package co.renrorio.directed.directlink.presentation.screen.installation.transmission;

import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleTransmission;
import co.renrorio.directed.directlink.presentation.view.View;

/**
 * Contract for the view which lets the user pick the vehicle transmission of the
 * given installation.
 */
public interface VehicleTransmissionView extends View {
    /**
     * Called when the screen was opened for a result; the implementation sets the result and
     * closes.
     */
    void finishWithResult(VehicleTransmission vehicleTransmission);

    /**
     * Called when the flow goes on to Smart Start after a transmission is chosen.
     */
    void navigateToSmartStart(Installation installation, Vehicle vehicle);

    void navigateToTempSensorsSelection(Installation installation, Vehicle vehicle);
}
