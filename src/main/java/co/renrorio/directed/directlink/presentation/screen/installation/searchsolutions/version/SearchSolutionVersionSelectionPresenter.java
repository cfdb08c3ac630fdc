/*
 * Holds the vehicle and a copy of its firmware list. On view creation it shows that list, or the
 * empty view when there is none, and it hands a tapped firmware back to the view together with the
 * vehicle for navigation.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version;

import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;

import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

@PerActivity
public class SearchSolutionVersionSelectionPresenter extends LoadDataBasePresenter<SearchSolutionVersionSelectionView> {
    private final Vehicle mVehicle;
    private List<Firmware> mFirmwares;

    @Inject
    public SearchSolutionVersionSelectionPresenter(Vehicle vehicle, List<Firmware> firmwares) {
        mVehicle = vehicle;
        // Copied so the presenter's list does not follow changes made to the injected one.
        mFirmwares = Lists.newArrayList(firmwares);
    }

    @Override
    public void onViewCreated(SearchSolutionVersionSelectionView view) {
        super.onViewCreated(view);
        updateSolutionVersions();
    }

    private void updateSolutionVersions() {
        // A vehicle with no firmwares gets the empty view rather than an empty RecyclerView.
        if(!mFirmwares.isEmpty()) {
            getView().updateFirmwares(mFirmwares);
        } else {
            getView().showEmptyView();
        }
    }

    /**
     * When we press on an item
     * @param item the item pressed
     */
    public void onItemClicked(Firmware item) {
        // The stored vehicle goes along with the tapped firmware because the details screen needs
        // both.
        getView().navigateToSolutionDetails(item, mVehicle);
    }
}
