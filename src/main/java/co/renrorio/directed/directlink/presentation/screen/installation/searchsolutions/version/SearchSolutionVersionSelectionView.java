package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version;

import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.view.LoadContentView;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import java.util.List;

/**
 * The presenter only calls updateFirmwares with a non-empty list. Empty lists go to showEmptyView
 * instead.
 */
public interface SearchSolutionVersionSelectionView extends LoadDataView, LoadContentView {

    /**
     * Tell the UI to update the list of firmwares.
     */
    void updateFirmwares(List<Firmware> firmwares);

    /**
     * Tell the UI to navigate to the solution details
     *
     * @param firmware The firmware version
     * @param vehicle The vehicle
     */
    void navigateToSolutionDetails(Firmware firmware, Vehicle vehicle);
}
