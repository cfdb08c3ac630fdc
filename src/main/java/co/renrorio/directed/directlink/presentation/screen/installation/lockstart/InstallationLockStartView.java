/*
 * Contract through which the lock-start presenter fills the option list and hands the chosen
 * installation back to the screen.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.lockstart;

import co.renrorio.directed.directlink.data.model.installation.ConfigurationValue;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.view.View;

import java.util.List;

public interface InstallationLockStartView extends View {

    /**
     * Called after a selection; the implementation decides whether to return to a caller or go on.
     */
    void finishWithResult(Installation installation, Vehicle vehicle);

    void setLockStartItems(List<ConfigurationValue> configurationValues);
}
