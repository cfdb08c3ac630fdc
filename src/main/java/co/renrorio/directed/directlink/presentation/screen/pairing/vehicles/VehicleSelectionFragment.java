/*
 * Shows the candidate vehicles in a vertical RecyclerView and turns the presenter's decisions into
 * screen changes. In onCreate it takes its presenter from the activity's
 * VehicleSelectionComponent. In onViewCreated it builds the list adapter and only then calls the
 * presenter, which at once pushes the list back through updateVehicleSelectionList. Row taps go
 * straight to the presenter's onVehicleClicked. The presenter answers by calling one of the four
 * navigate methods here.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vehicles;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.AndroidApplication;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.VehicleSelectionComponent;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.screen.pairing.vehicles.adapter.VehicleSelectionListAdapter;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment;

import java.util.List;

import javax.inject.Inject;

public class VehicleSelectionFragment extends BaseFragment<VehicleSelectionPresenter> implements VehicleSelectionView {

    @Inject
    VehicleSelectionPresenter mPresenter;

    @BindView(R.id.vehicle_selection_list)
    RecyclerView mVehicleSelectionList;

    private VehicleSelectionListAdapter mVehicleSelectionListAdapter;

    public VehicleSelectionFragment() {
        // The instance is retained across configuration changes, so the injected presenter and the
        // adapter field survive activity recreation.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host activity must already have built its VehicleSelectionComponent, because the
        // presenter is injected from it.
        getComponent(VehicleSelectionComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vehicle_selection, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must exist before the presenter is attached. The presenter calls
        // updateVehicleSelectionList immediately, and in the reverse order setElements would run
        // on a null adapter.
        setUpVehicleSelectionList();

        mPresenter.onViewCreated(this);
    }

    @Override
    protected VehicleSelectionPresenter getPresenter() {
        return mPresenter;
    }

    private void setUpVehicleSelectionList() {
        mVehicleSelectionList.setLayoutManager(new LinearLayoutManager(context()));

        // Each row click passes its Vehicle to the presenter through this method reference.
        mVehicleSelectionListAdapter = new VehicleSelectionListAdapter(mPresenter::onVehicleClicked);

        mVehicleSelectionList.setAdapter(mVehicleSelectionListAdapter);
    }

    @Override
    public void navigateToInstallationMainMenu(Vehicle vehicle) {
        navigate(state -> state
                .gotoInstallationMainMenuActivity()
                .forcedVehicle(vehicle)
                .build());
    }

    @Override
    public void navigateToWiringInstructionsFirmwareSelection(Vehicle vehicle, PairingScreenTarget pairingScreenTarget) {
        // Save selected vehicle.
        ((AndroidApplication) getActivity().getApplication()).initInstallationComponent(vehicle);
        // The installation component is initialised with the vehicle first, because the next
        // screen is given only the pairing target and not the vehicle.
        navigate(state -> state
                .gotoVehicleFirmwaresActivity()
                .pairingScreenTarget(pairingScreenTarget)
                .build());
    }

    @Override
    public void navigateToDirectWire(Vehicle vehicle) {
        navigate(state -> state.
                gotoDirectWireActivity()
                .vehicle(vehicle)
                .build());
    }

    @Override
    public void navigateToSolutionResult(Vehicle vehicle) {
        navigate(state -> state
                .gotoSearchSolutionCategoriesActivity()
                .vehicle(vehicle)
                .build());
    }

    @Override
    public void updateVehicleSelectionList(List<Vehicle> vehicles) {
        // Replaces the rows with the list the presenter holds.
        mVehicleSelectionListAdapter.setElements(vehicles);
    }

}
