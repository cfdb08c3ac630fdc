/*
 * Shows the vehicle's solution categories as a list and forwards the user's choice to the
 * presenter. In onCreate it injects itself from the activity's VehicleComponent, which supplies
 * the presenter. onViewCreated sets up the list before calling the presenter, so the adapter
 * exists when the presenter pushes categories. The presenter calls back updateSolutionCategories
 * to fill the list and navigateToSolutionResults to open the products screen.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.solution.Solution;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.VehicleComponent;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category.adapter.SolutionCategoryListAdapter;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;

import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment which displays the solution categories available for a vehicle.
 */
public class SearchSolutionCategoriesFragment extends LoadDataBaseFragment<SearchSolutionCategoriesPresenter>
        implements
            SearchSolutionCategoriesView {

    @Inject
    SearchSolutionCategoriesPresenter mPresenter;

    RecyclerView mRecyclerView;

    private SolutionCategoryListAdapter mResultsAdapter;

    public SearchSolutionCategoriesFragment() {
        // The instance is retained across configuration changes, so the injected presenter is kept
        // while only the views are rebuilt.
        setRetainInstance( true );
    }

    @Override
    public void onCreate( final Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        getComponent( VehicleComponent.class ).inject( this );
    }

    @Override
    public View onCreateView( final LayoutInflater inflater,
                              final ViewGroup container,
                              final Bundle savedInstanceState ) {
        return inflater.inflate( R.layout.fragment_solution_category, container, false );
    }

    @Override
    public void onViewCreated( final View view, final Bundle savedInstanceState ) {
        super.onViewCreated( view, savedInstanceState );
        setUpRecyclerView();
        // Must come after setUpRecyclerView, because the presenter may call
        // updateSolutionCategories at once and that uses mResultsAdapter.
        mPresenter.onViewCreated( this );
    }

    @Override
    protected SearchSolutionCategoriesPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void updateSolutionCategories( final List<Solution.Category> categories ) {
        // Replaces the adapter's elements, then switches from the loading or empty state to the
        // list.
        mResultsAdapter.setElements( categories );
        showContentView();
    }

    @Override
    public void navigateToSolutionResults( final Vehicle vehicle,
                                           final LinkedHashMap<Solution, List<Firmware>> firmwaresBySolution ) {
        // The builder chain carries the firmwares grouped by solution and the vehicle to the
        // products activity. The LinkedHashMap keeps the solutions in the order the presenter put
        // them in.
        navigate( state -> state.gotoSearchSolutionProductsActivity().firmwaresBySolution( firmwaresBySolution )
                .vehicle( vehicle )
                .build() );
    }

    @Override
    protected void configureEmptyList( final TextView field ) {
        // Formats the generic empty-list title with the solutions label as its argument.
        field.setText( getString( R.string.empty_list_title, getString( R.string.empty_list_solutions ) ) );
    }

    @SuppressWarnings( "ConstantConditions" )
    private void setUpRecyclerView() {
        // A click on a category goes straight to the presenter, which looks up that category's
        // firmwares.
        mResultsAdapter = new SolutionCategoryListAdapter( (category) -> getPresenter().onSolutionCategoryClicked( category ) );
        mRecyclerView.setHasFixedSize( true );
        mRecyclerView.setLayoutManager( new LinearLayoutManager( context() ) );
        mRecyclerView.setAdapter( mResultsAdapter );
    }
}
