/*
 * Shows the available vehicle years as a grid and forwards a tapped year to VehicleYearPresenter.
 * It injects its presenter from the activity's PairingComponent in onCreate, builds the grid and
 * adapter before handing itself to the presenter in onViewCreated, and afterwards only renders
 * what the presenter pushes back through VehicleYearView: a year list, an empty message, or
 * navigation to the make screen.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.year;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleYear;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.PairingComponent;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.screen.pairing.year.adapter.VehicleYearListAdapter;
import co.renrorio.directed.directlink.presentation.util.Dimensions;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;

import java.util.List;

import javax.inject.Inject;

public class VehicleYearFragment extends LoadDataBaseFragment<VehicleYearPresenter>
        implements VehicleYearView {

    RecyclerView mVehicleYearGrid;

    @Inject
    VehicleYearPresenter mPresenter;

    private VehicleYearListAdapter mVehicleYearListAdapter;

    public VehicleYearFragment() {
        // The retained instance keeps mPresenter, and the years that presenter holds, across
        // configuration changes.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the hosting activity to provide a PairingComponent, and must run before
        // onViewCreated uses mPresenter.
        getComponent(PairingComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vehicle_years, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before mPresenter.onViewCreated, because the presenter may call
        // updateVehicleYears right away with years it already holds.
        setUpVehicleYearGrid(view);
        mPresenter.onViewCreated(this);
    }

    @Override
    public VehicleYearPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void setupNavigationBar(NavigationBar bar) {
        super.setupNavigationBar(bar);
        bar.setTitle(R.string.vehicle_year_title);
    }

    private void setUpVehicleYearGrid(View view) {
        view.setBackgroundColor(ContextCompat.getColor(context(), R.color.very_light_gray));

        // Integer division truncates: for example 1080 px of width over a 300 px item gives 3
        // columns.
        int numColumns = Dimensions.Companion.getWidth() / getResources().getDimensionPixelSize(R.dimen.grid_menu_item_width);

        mVehicleYearGrid.setLayoutManager(new GridLayoutManager(context(), numColumns));
        mVehicleYearListAdapter = new VehicleYearListAdapter(mPresenter::onVehicleYearSelected);
        mVehicleYearGrid.setAdapter(mVehicleYearListAdapter);
    }

    @Override
    public void navigateToVehicleMake(PairingScreenTarget target, Vehicle vehicle) {
        navigate(p -> p.gotoVehicleMakeActivity().pairingScreenTarget(target).build());
    }

    @Override
    public void updateVehicleYears(List<VehicleYear> vehicleYears) {
        // The adapter receives the presenter's list, then the content view is shown in place of
        // the loading or empty state.
        mVehicleYearListAdapter.setElements(vehicleYears);
        showContentView();
    }

    @Override
    protected void configureEmptyList(TextView emptyContentTextView) {
        // Builds the empty message by inserting the years word into the generic empty-list title
        // template.
        emptyContentTextView.setText(getString(R.string.empty_list_title, getString(R.string.empty_list_years)));
    }
}
