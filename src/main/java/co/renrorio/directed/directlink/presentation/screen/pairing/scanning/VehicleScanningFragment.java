/*
 * Shows vehicle devices found by scanning in a swipe-to-refresh list and acts as the
 * VehicleScanningView for VehicleScanningPresenter. The presenter is injected from
 * ScanningComponent in onCreate. onViewCreated wires the adapter and refresh listener, then hands
 * the fragment to the presenter. From then on the presenter calls back to add, update, remove or
 * clear list items, stop the spinner, request location permission, show dialogs and navigate. User
 * input (row taps, swipe refresh, permission results, the ignition dialog's OK) goes back to the
 * presenter.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.scanning;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.renrorio.directed.directlink.data.helper.ErrorReporter;
import co.renrorio.directed.directlink.data.interactor.vehicle.GetVehicleFromDeviceUseCase;
import co.renrorio.directed.directlink.data.model.device.NgmmDeviceDescriptor;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleDescriptor;
import co.renrorio.directed.directlink.presentation.AndroidApplication;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ScanningComponent;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.screen.pairing.scanning.adapter.VehicleScanningListAdapter;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;

import javax.inject.Inject;

public class VehicleScanningFragment extends LoadDataBaseFragment<VehicleScanningPresenter>
        implements VehicleScanningView {

    @Inject VehicleScanningPresenter mPresenter;

    RecyclerView mRecyclerView;

    SwipeRefreshLayout mSwipeRefreshLayout;

    VehicleScanningListAdapter mResultsAdapter;

    public VehicleScanningFragment() {
        // The instance, with its presenter, survives activity recreation, and
        // VehicleScanningActivity only adds a fragment on first creation to match. Because a
        // retained fragment skips onCreate when the activity is recreated, the presenter is
        // injected once.
        setRetainInstance(true);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(ScanningComponent.class).inject(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vehicle_scanning, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupRecyclerView();
        // Both setups run before the presenter gets the view, so any early presenter calls find
        // the adapter and refresh listener ready.
        setupSwipeRefresh();
        mPresenter.onViewCreated(this);
    }

    @Override protected VehicleScanningPresenter getPresenter() {
        return mPresenter;
    }

    private void setupRecyclerView() {
        // A fresh, empty adapter is created for every new view hierarchy.
        mResultsAdapter = new VehicleScanningListAdapter(getActivity(), new ArrayList<>());
        mResultsAdapter.setOnClickListener(v -> {
            // The clicked row view is mapped back to its adapter position to fetch the matching
            // descriptor.
            int position = mRecyclerView.getChildAdapterPosition(v);
            mPresenter.onItemClicked(mResultsAdapter.getItemAtPosition(position));
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        mRecyclerView.setAdapter(mResultsAdapter);
    }

    private void setupSwipeRefresh() {
        // Each swipe asks the presenter to rescan, and the spinner stays until the presenter calls
        // clearRefreshingState.
        mSwipeRefreshLayout.setOnRefreshListener(mPresenter::onScanRefresh);
    }

    @Override public void askScanningPermission() {
        // Android requires location permission to return Bluetooth LE scan results. The outcome
        // goes to the presenter's allowed or denied callback.
        requestPermission(Manifest.permission.ACCESS_COARSE_LOCATION,
                mPresenter::onScanningPermissionAllowed, mPresenter::onScanningPermissionDenied);
    }

    @Override public void addVehicles(Iterable<VehicleDescriptor> devices) {
        mResultsAdapter.addItems(devices);
    }

    @Override public void addOrUpdateVehicle(VehicleDescriptor device) {
        // The adapter decides whether the descriptor is inserted or updated.
        mResultsAdapter.addOrUpdateItem(device);
    }

    @Override public void clearAll() {
        mResultsAdapter.clearItems();
    }

    @Override public void clearRefreshingState() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override public GetVehicleFromDeviceUseCase createGetVehicleFromDeviceUseCase() {
        // Each call asks the component for the use case, and whether that yields a new instance
        // depends on the component's scoping.
        return getComponent(ScanningComponent.class).getVehicleFromDeviceUseCase();
    }

    @Override public void finish() {
        // Ends the host activity, closing the scanning screen.
        getActivity().finish();
    }

    @Override public void showBluetoothDisabledMessage() {
        showToastMessage(R.string.vehicle_scanning_bluetooth_disabled);
    }

    @Override public boolean isBluetoothEnabled() {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on hardware without Bluetooth, which counts as disabled.
        if (adapter != null) {
            return adapter.isEnabled();
        }
        return false;
    }

    @Override public void navigateToBleDebug(Vehicle vehicle) {
        final AndroidApplication application = (AndroidApplication) getActivity().getApplication();
        // The installation component is set up for this vehicle before the debug screen opens.
        application.initInstallationComponent(vehicle);

        navigate(state -> state.gotoBleDebugMainMenuActivity().build());
    }

    @Override public void navigateToInstallationMainMenu(Vehicle vehicle) {
        navigate(state -> state.gotoInstallationMainMenuActivity().build());
    }

    @Override public void navigateToVehicleVinScanner(Vehicle vehicle,
                                                             PairingScreenTarget pairingScreenTarget) {
        // The pairing target is passed on as an extra of the identification options screen.
        navigate(state -> state.gotoVehicleIdentificationOptionsActivity()
                .pairingScreenTarget(pairingScreenTarget).build());
    }

    @Override public void removeVehicle(NgmmDeviceDescriptor device) {
        mResultsAdapter.removeItem(device);
    }

    @Override protected void configureLoadingDialog(String loadingTag,
                                                    MaterialDialog loadingDialog) {
        // Picks the dialog setup by tag. The scanning and extracting tags get their own title and
        // text, and 'default' goes straight to the base setup. Any other tag is reported to
        // ErrorReporter and then still given the base setup.
        if (SCANNING_LOADING_DIALOG.equals(loadingTag)) {
            configureScanningLoadingDialog(loadingDialog);
            return;
        }
        if (EXTRACTING_LOADING_DIALOG.equals(loadingTag)) {
            configureExtractingLoadingDialog(loadingDialog);
            return;
        }
        if (!"default".equals(loadingTag)) {
            ErrorReporter.illegalArgument(getClass(),
                    "Don't know how to configure loading dialog for tag [%s].", loadingTag);
        }
        super.configureLoadingDialog(loadingTag, loadingDialog);
    }

    private void configureScanningLoadingDialog(MaterialDialog loadingDialog) {
        loadingDialog.setTitle(R.string.vehicle_scanning_progress_dialog_scanning_title);
        loadingDialog.setContent(getString(R.string.vehicle_scanning_turn_on_ignition));
    }

    private void configureExtractingLoadingDialog(MaterialDialog loadingDialog) {
        loadingDialog.setTitle(R.string.vehicle_scanning_progress_dialog_extracting_title);
        loadingDialog.setContent(getString(R.string.vehicle_scanning_progress_dialog_extracting_message));
    }

    @Override public void showTurnIgnitionOffWarningDialog() {
        TurnIgnitionOffDialogFragment fragment = new TurnIgnitionOffDialogFragment();
        // Setting the target lets the dialog's OK button call turnIgnitionOffDialogAccepted back
        // on this fragment.
        fragment.setTargetFragment(this, 0);
        fragment.show(getFragmentManager(), TurnIgnitionOffDialogFragment.class.getSimpleName());
    }

    /**
     * Public so TurnIgnitionOffDialogFragment can reach it through its target fragment.
     */
    public void turnIgnitionOffDialogAccepted() {
        mPresenter.onTurnOffIgnitionAccepted();
    }
}
