package co.renrorio.directed.directlink.presentation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import co.renrorio.directardware.ngmm.NgmmDevice;
import co.renrorio.directed.directlink.data.model.device.NgmmDeviceDescriptor;
import co.renrorio.directed.directlink.data.model.device.Platform;
import co.renrorio.directed.directlink.data.model.device.Product;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleId;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionManager;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import stubs.devices.NgmmModuleStandIn;
import stubs.host.AppDriver;

/**
 * Test helper for the jobs on a paired module: the module stand-in in range, and the installation component with
 * the identified vehicle and the managed connection, as the app's pairing (job 8) leaves them.
 */
public final class ConnectedModule {

    public static final String MAC = "00:11:22:33:44:70";
    public static final String KIT_ID = "K700001";

    private ConnectedModule() {
    }

    /** Logs in, installs the module and connects to it as the pairing does. */
    public static NgmmModuleStandIn pair(AppDriver app) {
        AndroidApplication application = (AndroidApplication) RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        NgmmModuleStandIn module = new NgmmModuleStandIn(MAC, KIT_ID);
        module.install();
        Vehicle vehicle = new Vehicle(new NgmmDeviceDescriptor(MAC, "DEI-" + KIT_ID));
        vehicle.setId(VehicleId.of(1001));
        vehicle.setProduct(new Product(1, "DS4", "DS4 digital system", Platform.NGMM, 100, 10));
        application.initInstallationComponent(vehicle);
        NgmmDeviceConnectionManager manager = application.getApplicationComponent().ngmmDeviceConnectionManager();
        manager.manage(new NgmmDevice(application, application.getApplicationComponent().bleClient().getBleDevice(MAC)));
        await(app, () -> manager.getCurrentConnection().toBlocking().first() != null);
        return module;
    }

    /** Lets the app work until the condition holds, for 20 s at most. */
    public static void await(AppDriver app, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            app.settle();
        }
    }
}
