/*
 * Shows the solutions found for a vehicle as a list and turns a tap on one into navigation to the
 * next screen. The presenter is injected from the activity's component in onCreate, and the list
 * is wired in onViewCreated. The presenter then pushes the solutions back through updateSolutions.
 * Clicks go from the adapter to the presenter, which chooses between the version selection and
 * details screens and calls back into the navigate methods here.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.solution.Solution;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.VehicleSolutionComponent;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product.adapter.SolutionProductListAdapter;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class SearchSolutionProductsFragment extends
                                            LoadDataBaseFragment<SearchSolutionProductsPresenter> implements
                                                                                                  SearchSolutionProductsView {

    @BindView(R.id.solution_result_recycler_view) RecyclerView mRecyclerView;
    @Inject SearchSolutionProductsPresenter mPresenter;

    private SolutionProductListAdapter mResultsAdapter;


    public SearchSolutionProductsFragment() {
        // The instance is kept across configuration changes, so the injected presenter stays and
        // onCreate does not run again for it.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Injection happens here, before any view exists, so mPresenter is set by the time
        // onViewCreated uses it.
        super.onCreate(savedInstanceState);
        ((VehicleSolutionComponent)getComponent(VehicleSolutionComponent.class)).inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_solution_result, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the presenter hears the view is ready, because the
        // presenter calls updateSolutions straight away and that uses mResultsAdapter.
        setUpRecyclerView();
        mPresenter.onViewCreated(this);
    }

    @Override
    protected SearchSolutionProductsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void updateSolutions(final List<Solution> solutions) {
        mResultsAdapter.setElements(solutions);
        showContentView();
    }

    @Override
    public void navigateToSolutionVersionSelection(final List<Firmware> firmwares, final Vehicle vehicle) {
        // The firmware list goes in wrapped by Parceler, while the single firmware below is passed
        // to the details builder as is.
        navigate(state -> state.gotoSearchSolutionVersionSelectionActivity()
                .firmwares(Parcels.wrap(firmwares))
                .vehicle(vehicle)
                .build());
    }

    @Override
    public void navigateToSolutionDetails(final Firmware firmware, final Vehicle vehicle) {
        navigate(state -> state.gotoSearchSolutionsDetailsActivity()
                .firmware(firmware)
                .vehicle(vehicle)
                .build());
    }

    @Override
    protected void configureEmptyList(final TextView textView) {
        // The generic empty-list title is formatted with the solutions label as its argument.
        textView.setText(getString(R.string.empty_list_title, getString(R.string.empty_list_solutions)));
    }

    private void setUpRecyclerView() {
        // Each row click goes to the presenter, which picks the next screen from that solution's
        // firmwares.
        mResultsAdapter = new SolutionProductListAdapter(solution -> getPresenter().onSolutionClicked(solution));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        mRecyclerView.setAdapter(mResultsAdapter);
    }

}
