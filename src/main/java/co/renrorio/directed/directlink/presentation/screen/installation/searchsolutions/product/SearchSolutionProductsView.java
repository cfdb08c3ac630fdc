/*
 * Defines the calls the presenter makes back into the screen: show the solution list, open version
 * selection for several firmwares, or open details for a single one, on top of the loading and
 * content views.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product;

import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.solution.Solution;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.view.LoadContentView;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import java.util.List;

public interface SearchSolutionProductsView extends LoadDataView, LoadContentView {

  void updateSolutions(List<Solution> solutions);

  void navigateToSolutionVersionSelection(final List<Firmware> firmwares, final Vehicle vehicle);

  void navigateToSolutionDetails(Firmware firmware, final Vehicle vehicle);

}
