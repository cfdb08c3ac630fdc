/*
 * Debug screen that connects over BLE to the vehicle's device, discovers its GATT services once
 * and lists them in a RecyclerView. The installation component supplies the vehicle and BLE client
 * through inject, and Butter Knife binds the views. onCreate then sets up the list and starts the
 * first discovery, and the connect button reruns the same discovery. Tapping a characteristic row
 * opens the characteristic operation screen with that UUID and vehicle; any other row only shows a
 * snackbar.
 */
package co.renrorio.directed.directlink.presentation.screen.debug.discovery;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.ButterKnife;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.navigation.Henson;
import co.renrorio.directed.directlink.presentation.screen.debug.discovery.adapter.BleDebugServiceDiscoveryListAdapter;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

import com.polidea.rxandroidble.RxBleClient;
import com.polidea.rxandroidble.RxBleConnection;
import com.trello.rxlifecycle.android.ActivityEvent;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class BleDebugServiceDiscoveryActivity extends BaseInstallationActivity<InstallationComponent> {

    /**
     * Set by the view binding during ButterKnife.bind, which also routes this button's clicks to
     * onConnectToggleClick.
     */
    Button mConnectButton;

    RecyclerView mScanResultsView;

    @Inject
    Vehicle mVehicle;

    @Inject
    RxBleClient mBleClient;

    private BleDebugServiceDiscoveryListAdapter mAdapter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        // The list and first connection are only set up when an installation component is
        // available, because both rely on the injected fields.
        if (isInstallationComponentAvailable()) {
            configureResultList();
            // Order matters: the adapter has to exist before this call, since its subscriber is
            // the method reference mAdapter::swapScanResult.
            onConnectToggleClick();
        }
    }

    @Override
    protected void inject(final InstallationComponent component) {
        super.inject(component);

        // Fills mVehicle and mBleClient after the base class has done its own injection.
        component.inject(this);
    }

    private void configureResultList() {
        // Tells the RecyclerView that adapter changes do not resize the view itself, which spares
        // it a full layout pass.
        mScanResultsView.setHasFixedSize(true);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mScanResultsView.setLayoutManager(linearLayoutManager);

        mAdapter = new BleDebugServiceDiscoveryListAdapter();
        mScanResultsView.setAdapter(mAdapter);

        // Maps the tapped row view back to its adapter position to look up the item behind it.
        mAdapter.setOnAdapterItemClickListener((view) -> {
            final int childAdapterPosition = mScanResultsView.getChildAdapterPosition(view);
            final BleDebugServiceDiscoveryListAdapter.AdapterItem item = mAdapter.getItem(childAdapterPosition);

            onAdapterItemClick(item);
        });
    }

    /**
     * Each call starts a new subscription. It connects to the vehicle's MAC address without
     * auto-connect, runs service discovery and keeps only the first result, which completes the
     * stream and releases the connection. The subscription is also dropped when the activity
     * pauses. Results and errors are delivered on the main thread so the adapter and the snackbar
     * can touch views.
     */
    public void onConnectToggleClick() {
        mBleClient
                .getBleDevice(mVehicle.getNgmmDeviceDescriptor().getMacAddress())
                .establishConnection(this, false)
                .flatMap(RxBleConnection::discoverServices)
                .first()
                .compose(bindUntilEvent(ActivityEvent.PAUSE))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mAdapter::swapScanResult, this::onConnectionFailure);
    }

    private void onAdapterItemClick(final BleDebugServiceDiscoveryListAdapter.AdapterItem item) {
        // Only characteristic items (type 2) open the operation screen
        if (item.mType == 2) {
            // Passes the characteristic UUID and the current vehicle as extras to the operation
            // screen.
            startActivity(Henson.with(this).gotoBleDebugCharacteristicOperationActivity().characteristic(item.mUuid).vehicle(mVehicle).build());
        } else {
            Snackbar.make(findViewById(android.R.id.content), R.string.not_clickable, Snackbar.LENGTH_SHORT).show();
        }
    }

    private void onConnectionFailure(final Throwable throwable) {
        // Appends the throwable's toString, so the exception class and its message both appear.
        Snackbar.make(findViewById(android.R.id.content), "Connection error: " + throwable, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    protected InstallationComponent createComponent(final ApplicationComponent applicationComponent, final InstallationComponent previousComponent, final ActivityModule activityModule) {
        // Reuses the existing installation component instead of building a new one for this
        // screen.
        return previousComponent;
    }

    @Override
    protected int getLayout() {
        // This layout must contain the connect and scan_results ids that the view binding
        // requires.
        return R.layout.ble_service_discovery_rx;
    }
}
