/*
 * Shows the vehicle models in a vertical list and implements VehicleModelView for
 * VehicleModelPresenter. onCreate injects the presenter from the PairingComponent. onViewCreated
 * builds the list and adapter and only then attaches itself to the presenter, which sends models
 * back through updateVehicleModels. Row clicks go straight to the presenter, which then calls one
 * of the navigate methods here.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.model;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleModel;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.PairingComponent;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.screen.pairing.model.adapter.VehicleModelListAdapter;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;

import java.util.List;

import javax.inject.Inject;

public class VehicleModelFragment extends LoadDataBaseFragment<VehicleModelPresenter> implements VehicleModelView {
    @BindView(R.id.vehicle_model_list)
    RecyclerView mVehicleModelList;

    @Inject
    VehicleModelPresenter mPresenter;

    private VehicleModelListAdapter mVehicleModelListAdapter;

    public VehicleModelFragment() {
        // Retained across configuration changes, so the injected presenter and the models it has
        // cached survive while onViewCreated rebuilds the list for each new view.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before any view callback, so mPresenter is set when
        // setUpVehicleModelGrid and onViewCreated use it.
        getComponent(PairingComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vehicle_model, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the presenter is attached, because on a re-attach the
        // presenter pushes cached models straight into updateVehicleModels.
        setUpVehicleModelGrid();

        mPresenter.onViewCreated(this);
    }

    @Override
    public VehicleModelPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void setupNavigationBar(final NavigationBar navigationBar) {
        super.setupNavigationBar(navigationBar);
        navigationBar.setTitle(R.string.vehicle_model_title);
    }

    private void setUpVehicleModelGrid() {
        mVehicleModelList.setLayoutManager(new LinearLayoutManager(context()));
        // Each row click passes its VehicleModel to the presenter's onVehicleModelClicked.
        mVehicleModelListAdapter = new VehicleModelListAdapter(mPresenter::onVehicleModelClicked);
        mVehicleModelList.setAdapter(mVehicleModelListAdapter);
    }

    @Override
    public void navigateToDirectWire(Vehicle vehicle) {
        navigate(state -> state.gotoDirectWireActivity().vehicle(vehicle).build());
    }

    @Override
    public void navigateToInstallationMainMenu(Vehicle vehicle) {
        navigate(state -> state.gotoInstallationMainMenuActivity().build());
    }

    @Override
    public void navigateToSolutionResult(Vehicle vehicle) {
        navigate(state -> state.gotoSearchSolutionCategoriesActivity().vehicle(vehicle).build());
    }

    @Override
    public void navigateToWiringInstructionsFirmwareSelection(Vehicle vehicle, PairingScreenTarget pairingScreenTarget) {
        navigate(state -> state.gotoVehicleFirmwaresActivity().pairingScreenTarget(pairingScreenTarget).build());
    }

    @Override
    public void updateVehicleModels(List<VehicleModel> vehicleModels) {
        mVehicleModelListAdapter.setElements(vehicleModels);
        // After the adapter has the new elements, the screen switches from the loading state to
        // the list.
        showContentView();
    }

    @Override
    protected void configureEmptyList(TextView emptyListView) {
        // Fills the shared empty-list title template with the wording for models.
        emptyListView.setText(getString(R.string.empty_list_title, getString(R.string.empty_list_models)));
    }
}
