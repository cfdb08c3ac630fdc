/*
 * Shows a vehicle's firmwares as a clickable list and passes each tap to its presenter, which
 * answers by asking for navigation to the solution details screen. The presenter is injected from
 * the activity's VehicleSolutionComponent in onCreate. In onViewCreated the list is set up before
 * the presenter hears of the view, because the presenter at once calls updateFirmwares or
 * showEmptyView. The fragment instance is retained across configuration changes.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.VehicleSolutionComponent;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version.adapter.SolutionFirmwaresListAdapter;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;

import java.util.List;

import javax.inject.Inject;

public class SearchSolutionVersionSelectionFragment extends LoadDataBaseFragment<SearchSolutionVersionSelectionPresenter>
    implements SearchSolutionVersionSelectionView {

    @Inject SearchSolutionVersionSelectionPresenter mPresenter;

    /** Butterknife */
    @BindView(R.id.directed_digital_system_recyclerview) RecyclerView mRecyclerView;

    /** Adapter */
    private SolutionFirmwaresListAdapter mResultAdapter;

    public SearchSolutionVersionSelectionFragment() {
        // Retaining keeps this fragment and its injected presenter across activity recreation, and
        // onViewCreated then runs again and builds a fresh adapter.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter comes from the hosting activity's component and stays null until this line
        // runs.
        getComponent(VehicleSolutionComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_solution_version_selection, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters because the presenter's onViewCreated may call updateFirmwares straight
        // away, which needs mResultAdapter to exist.
        setUpRecyclerView();
        mPresenter.onViewCreated(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected SearchSolutionVersionSelectionPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void updateFirmwares(List<Firmware> firmwares) {
        // Replaces the adapter's rows, then switches the screen from loading to content.
        mResultAdapter.setElements(firmwares);
        showContentView();
    }

    @Override
    public void navigateToSolutionDetails(Firmware firmware, Vehicle vehicle) {
        // Builds the details intent through the staged builder, which takes firmware and then
        // vehicle before build.
        navigate(state -> state.gotoSearchSolutionsDetailsActivity()
            .firmware(firmware)
            .vehicle(vehicle)
            .build());
    }

    @Override
    protected void configureEmptyList(TextView tvEmptyList) {
        // Fills the shared empty-list title template with this screen's noun.
        tvEmptyList.setText(getString(R.string.empty_list_title, getString(R.string.empty_list_solution_version)));
    }

    private void setUpRecyclerView() {
        // Each click goes through getPresenter(), and the presenter pairs the firmware with its
        // vehicle and asks the view to navigate.
        mResultAdapter = new SolutionFirmwaresListAdapter(item -> getPresenter().onItemClicked(item));

        // Fixed size tells RecyclerView that changes to the content never change its own
        // dimensions, so it can skip a relayout on updates.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        mRecyclerView.setAdapter(mResultAdapter);
    }
}
