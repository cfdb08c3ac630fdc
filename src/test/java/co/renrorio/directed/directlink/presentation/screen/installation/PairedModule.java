package co.renrorio.directed.directlink.presentation.screen.installation;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import co.renrorio.directardware.ngmm.NgmmDevice;
import co.renrorio.directardware.ngmm.connection.NgmmDeviceConnection;
import co.renrorio.directardware.ngmm.nvfs.NvfsDumpResult;
import co.renrorio.directardware.ngmm.nvfs.NvfsVariable;
import co.renrorio.directed.directlink.data.model.device.NgmmDeviceDescriptor;
import co.renrorio.directed.directlink.data.model.device.Platform;
import co.renrorio.directed.directlink.data.model.device.Product;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleId;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionManager;
import co.renrorio.directed.directlink.presentation.AndroidApplication;
import co.renrorio.directed.directlink.presentation.VehicleJobsApp;
import co.renrorio.directed.directlink.presentation.screen.installation.mainmenu.InstallationMainMenuActivity;

import com.norlera.directfirmware.bluetooth.model.res.GeneralInfoResModel;

import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.RuntimeEnvironment;

import stubs.devices.NgmmModuleStandIn;
import stubs.host.AppDriver;

/**
 * Test helper: logs in, then leaves the installation hub on top as the pairing (job 8) leaves it: the module
 * stand-in managed and connected, its NVFS dump on the device descriptor, and the identified vehicle (2015 Honda
 * Accord) with the DS4 product of the data set.
 */
public final class PairedModule {

    private PairedModule() {
    }

    public static AppDriver hub(NgmmModuleStandIn module) {
        AppDriver app = VehicleJobsApp.mainMenu();
        AndroidApplication application = (AndroidApplication) RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        module.install();
        NgmmDeviceConnectionManager manager = application.getApplicationComponent().ngmmDeviceConnectionManager();
        manager.manage(new NgmmDevice(application,
                application.getApplicationComponent().bleClient().getBleDevice(module.getMacAddress())));
        long end = System.currentTimeMillis() + 15_000;
        while (manager.mConnectionInfo == null || !manager.mConnectionInfo.connected) {
            assertTrue("no connection", System.currentTimeMillis() < end);
            app.settle();
        }
        NgmmDeviceConnection connection = manager.mConnectionInfo.handle;
        AtomicReference<NvfsDumpResult> dump = new AtomicReference<>();
        connection.nvfs().dump().first().subscribe(dump::set, Throwable::printStackTrace);
        while (dump.get() == null && System.currentTimeMillis() < end) {
            app.settle();
        }
        assertNotNull("no dump", dump.get());

        NgmmDeviceDescriptor descriptor = new NgmmDeviceDescriptor(module.getMacAddress(), "DEI-" + dump.get().getVariableAsString(NvfsVariable.MODULE_ID));
        descriptor.setNvfsDumpResult(dump.get());
        Vehicle vehicle = new Vehicle(descriptor);
        vehicle.setId(VehicleId.of(1001));
        vehicle.setYear(2015);
        vehicle.setMake("Honda");
        vehicle.setModel("Accord");
        vehicle.setKitId(NvfsVariable.extractKitId(dump.get().getVariableAsString(NvfsVariable.MODULE_ID)));
        vehicle.setHasPreviousInstallation(dump.get().hasVariable(NvfsVariable.XPRESSKIT_ID));
        vehicle.setProduct(new Product(1, "DS4", "DS4 digital system", Platform.NGMM, 100, 10));
        // what the scan's general info command read from it
        GeneralInfoResModel info = new GeneralInfoResModel();
        info.setType("DS4");
        info.setSoftwareVersion("1.16");
        vehicle.setGeneralInfo(info);
        application.initInstallationComponent(vehicle);
        return VehicleJobsApp.await(app.launch(new Intent(application, InstallationMainMenuActivity.class)),
                InstallationMainMenuActivity.class);
    }

    /** Taps the list row that shows the text, where the row's listener is on one of its views (its image). */
    public static AppDriver tapRow(AppDriver app, String text) {
        return app.tap(text);
    }
}
