package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category;

import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.solution.Solution;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.view.LoadContentView;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * {@link LoadDataView} for the {@link SearchSolutionCategoriesFragment} fragment.
 */
public interface SearchSolutionCategoriesView extends LoadDataView, LoadContentView {

    /**
     * Receives categories in display order. The presenter never sends an empty list and calls
     * showEmptyView instead.
     */
    void updateSolutionCategories( List<Solution.Category> categories );

    /**
     * Navigates to the screen which displays the selected solutions.
     *
     * @param vehicle
     *         Currently selected vehicle.
     * @param results
     *         Firmwares grouped by solution to display.
     */
    void navigateToSolutionResults( Vehicle vehicle, LinkedHashMap<Solution, List<Firmware>> results );
}
