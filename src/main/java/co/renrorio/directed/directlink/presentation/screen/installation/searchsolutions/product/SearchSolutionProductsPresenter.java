/*
 * Supplies the solution list for one vehicle and routes a chosen solution to the next screen. The
 * vehicle and a map from each solution to its firmwares are injected once and never change. When
 * the view is created, the map's keys become the list, or the empty view if there are none. On a
 * click, that solution's firmwares are looked up and their count picks the target screen.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product;

import co.renrorio.directed.directlink.data.helper.ErrorReporter;
import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.solution.Solution;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@PerActivity
public class SearchSolutionProductsPresenter extends LoadDataBasePresenter<SearchSolutionProductsView> {

    private final Vehicle mVehicle;
    private final Multimap<Solution, Firmware> mFirmwaresBySolution;

    @Inject
    public SearchSolutionProductsPresenter(final Vehicle vehicle, final Multimap<Solution, Firmware> firmwaresBySolution) {
        mVehicle = vehicle;
        mFirmwaresBySolution = firmwaresBySolution;
    }

    @Override
    public void onViewCreated(final SearchSolutionProductsView view) {
        super.onViewCreated(view);
        // Runs after the base class receives the view, since updateSolutions reaches the view
        // through getView.
        updateSolutions(mFirmwaresBySolution);
    }

    public void onSolutionClicked(final Solution solution) {
        Timber.d("Solution [%s] clicked.", solution);
        Optional<List<Firmware>> foundFirmwares = findFirmwareForSolution(solution);

        if (!foundFirmwares.isPresent()) {
            return;
        }

        List<Firmware> firmwares = foundFirmwares.get();

        // A single firmware needs no choice and goes straight to details. Two or more, for example
        // three versions, open version selection with all three.
        if (firmwares.size() == 1) {
            getView().navigateToSolutionDetails(firmwares.get(0), mVehicle);
        }
        else {
            getView().navigateToSolutionVersionSelection(firmwares, mVehicle);
        }
    }

    private Optional<List<Firmware>> findFirmwareForSolution(final Solution solution) {
        // A Guava Multimap returns an empty collection rather than null for a missing key, so an
        // unknown solution lands in the empty branch. The copy gives the view a plain List.
        List<Firmware> firmwares = Lists.newArrayList(mFirmwaresBySolution.get(solution));
        if (firmwares.isEmpty()) {
            ErrorReporter.illegalState(getClass(),
                    "Couldn't locate any firmwares for solution [%s], this should never happen.",
                    solution);

            return Optional.absent();
        }

        return Optional.of(firmwares);
    }

    private void updateSolutions(final Multimap<Solution, Firmware> solutionVersionsMap) {
        List<Solution> solutions = Lists.newArrayList(solutionVersionsMap.keySet());

        if (!solutions.isEmpty()) {
            getView().updateSolutions(solutions);
        }
        else {
            getView().showEmptyView();
        }
    }

}
