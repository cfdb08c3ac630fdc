/*
 * Debug menu screen for one vehicle: injection fills mVehicle from the current installation
 * component, and four click handlers open other debug screens, two of them passing that vehicle as
 * an extra. The Key2Go handler works differently. It first hands the vehicle's device to the
 * shared connection manager and opens its screen only once a connection is reported.
 */
package co.renrorio.directed.directlink.presentation.screen.debug.menu;

import android.os.Bundle;

import butterknife.ButterKnife;

import co.renrorio.directardware.ngmm.NgmmDevice;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionManager;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.navigation.Henson;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

import javax.inject.Inject;

import timber.log.Timber;

public class BleDebugMainMenuActivity extends BaseInstallationActivity<InstallationComponent> {

    @Inject Vehicle mVehicle;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up the four menu buttons by id among the window's views, so the layout
        // from getLayout must already be in place and hold all of them, or binding throws.
        ButterKnife.bind(this);
    }

    @Override protected InstallationComponent createComponent(ApplicationComponent parent, InstallationComponent current, ActivityModule module) {
        // Returns the installation component already in place instead of building one, so mVehicle
        // comes from that existing component; parent and module go unused.
        return current;
    }

    @Override protected void inject(InstallationComponent component) {
        super.inject(component);
        // Runs after the base class injection and sets mVehicle, which every click handler except
        // onVirtualClusterClick's lookup chain dereferences.
        component.inject(this);
    }

    @Override protected int getLayout() {
        return R.layout.activity_device;
    }

    void onDiscoveryClick() {
        // The MAC address is read only for the log line; the discovery screen is started without
        // extras.
        Timber.d("onDiscoveryClick, macAddress: %s", mVehicle.getNgmmDeviceDescriptor().getMacAddress());
        startActivity(Henson.with(this).gotoBleDebugServiceDiscoveryActivity().build());
    }

    void onDirectedToolingClick() {
        startActivity(Henson.with(this).gotoBleDebugToolingActivity().vehicle(mVehicle).build());
    }

    void onVirtualClusterClick() {
        startActivity(Henson.with(this).gotoVirtualClusterDebugActivity().vehicle(mVehicle).build());
    }

    /**
     * Starts the Key2Go screen without passing a vehicle, once the connection manager, which the
     * Key2Go screen reads the device through, is connected to the vehicle's device.
     */
    public void onKey2GoClick() {
        NgmmDeviceConnectionManager manager = getApplicationComponent().ngmmDeviceConnectionManager();
        manager.manage(new NgmmDevice(this, getApplicationComponent().bleClient()
                .getBleDevice(mVehicle.getNgmmDeviceDescriptor().getMacAddress())));
        // first() takes a single emission and then unsubscribes, so each click opens the screen at
        // most once; an error is only logged.
        manager.connectionSubject.first().subscribe(
                connection -> startActivity(Henson.with(this).gotoGenerateKey2GoActivity().build()), Timber::e);
    }
}
