package co.renrorio.directed.directlink.presentation.activities.searchDevices;

import static co.renrorio.directed.directlink.presentation.VehicleJobsApp.await;
import static co.renrorio.directed.directlink.presentation.VehicleJobsApp.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.AndroidApplication;
import co.renrorio.directed.directlink.presentation.VehicleJobsApp;
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MainMenuActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.mainmenu.InstallationMainMenuActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.overview.InstallationOverviewActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.vin.VehicleIdentificationOptionsActivity;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.devices.NgmmModuleStandIn;
import stubs.host.AppDriver;

/**
 * Jobs 8, 9 and 15: a DS4 found by the scan from "Configure" is paired once its ignition is off, its NVFS dumped
 * and the installation hub opened; the hub's menu follows the module's previous installation and offers an unfinished
 * Key2Go; a reset reflashes the module; a previous installation loaded from the hub keeps its record (job 14). The
 * ignition is asked for again while it is on, for 30 s at most.
 */
@RunWith(RobolectricTestRunner.class)
public class PairDs4Test {

    /** A DS4 (product code 040018, the end of its UPC) with kit 4242; its last installation was for a 2018 Camry (1003). */
    private static NgmmModuleStandIn module(boolean installed) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NgmmModuleStandIn module = new NgmmModuleStandIn("00:11:22:33:44:55", "0004242");
        module.nvfs.put("ID", "0400180004242".getBytes(StandardCharsets.US_ASCII));
        if (installed) {
            module.nvfs.put("XPRESSKIT_ID", new byte[]{0x00, 0x2A, 0x03, (byte) 0xEB});
        } else {
            module.nvfs.remove("XPRESSKIT_ID");
        }
        module.install();
        return module;
    }

    /** Main menu "Configure": the scan, until the module's row shows its type. */
    private static AppDriver search() {
        return await(VehicleJobsApp.mainMenu().click("main_menu_configure_button"), "DS4");
    }

    /** The alert (a framework or support one) on top once one shows, within 20 s. */
    private static Dialog alert(AppDriver app) {
        return alert(app, 20_000);
    }

    private static Dialog alert(AppDriver app, long millis) {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; app.settle()) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog.findViewById(android.R.id.message) != null) {
                return dialog;
            }
        }
        throw new AssertionError("No alert on " + app.top().getClass().getSimpleName() + ": " + app.texts());
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Presses android.R.id.button1 (positive), button2 (negative) or button3 (neutral). */
    private static AppDriver press(AppDriver app, Dialog dialog, int button) {
        dialog.findViewById(button).performClick();
        return app.settle();
    }

    private static Vehicle installationVehicle() {
        return ((AndroidApplication) RuntimeEnvironment.getApplication()).getInstallationComponent().vehicle();
    }

    /** Taps the module's row and confirms that the ignition is off. */
    private static AppDriver pair(AppDriver app) {
        tap(app, "DEI-0004242");
        Dialog ignition = alert(app);
        assertEquals("To proceed, turn the ignition off.", message(ignition));
        return press(app, ignition, android.R.id.button1);
    }

    @Test
    public void anInstalledModuleIsPairedAndItsHubOffersTheExistingInstallationOptions() {
        NgmmModuleStandIn module = module(true);
        AppDriver app = await(search(), "2018 Toyota Camry");
        // the row names the module and the vehicle of its last installation
        assertTrue(app.texts().containsAll(Arrays.asList("DEI-0004242", "2018 Toyota Camry")));

        await(pair(app), InstallationMainMenuActivity.class);
        // the hub, and over it the BLE card's newer firmware offered
        assertEquals(Arrays.asList("Start configuration", "Edit configuration", "Reset configuration",
                "Load previous installation", "Advanced options", "BLE card firmware", "New firmware found: 272 → 273", "DirectLink",
                "Firmware update available"), app.texts().subList(0, 9));
        app.tap("No");
        Vehicle vehicle = installationVehicle();
        assertEquals(1003, vehicle.getId().value());
        assertEquals("Camry", vehicle.getModel());
        assertTrue(vehicle.hasPreviousInstallation());
        assertEquals(4242, (int) vehicle.getKitId());
        assertEquals("DS4", vehicle.getProduct().getName());
        // the hub works on the module's NVFS as dumped
        assertArrayEquals(module.nvfs.get("XPRESSKIT_ID"),
                vehicle.getNgmmDeviceDescriptor().getNvfsDumpResult().getVariable("XPRESSKIT_ID"));
    }

    /** Job 16: the hub offers the BLE card's newer firmware; it is uploaded to the module's bootloader. */
    @Test
    public void theBleCardsNewerFirmwareIsUploadedAndDoneLeadsToTheMainMenu() {
        NgmmModuleStandIn module = module(true);
        AppDriver app = await(pair(search()), InstallationMainMenuActivity.class).tap("Yes");
        for (long end = System.currentTimeMillis() + 60_000; !app.texts().contains("The firmware was updated to version 273.")
                && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            app.settle();
        }
        assertEquals(app.texts().toString(), 48, module.dfuTarget.receivedImageSize);
        assertTrue(module.dfuTarget.finished);
        assertArrayEquals(new byte[]{0x01, 0x11}, Arrays.copyOfRange(module.nvfs.get("BOOT_VER"), 2, 4)); // 273

        // the installation is over: the hub sends the user on to the main menu
        await(app.tap("Done"), MainMenuActivity.class);
        assertEquals(MainMenuActivity.class, app.top().getClass());
    }

    /** Job 14 after the scan: the dump the scan sends for the kit leaves the records of its installations as they were. */
    @Test
    public void aLoadedInstallationShowsItsRecordNotTheScannedModule() {
        module(true); // its system type is remote start (1); the data set's installation 9001 of kit 4242 was both (3)
        AppDriver app = await(pair(search()), InstallationMainMenuActivity.class).tap("No");

        await(tap(tap(app, "Load previous installation"), "2015 Honda Accord"), InstallationOverviewActivity.class);
        assertEquals(Arrays.asList("Firmware", "NGMM.HON1 Honda push-to-start", "System type", "Remote start and security"),
                app.texts().subList(0, 4));
    }

    @Test
    public void anUnfinishedKey2GoIsOfferedOnTheHubAndDeleteDiscardsItsLogOnTheModule() {
        NgmmModuleStandIn module = module(true);
        // installed with TOY3 (firmware 502) for the Camry; a Key2Go log and no key
        module.nvfs.put("XPRESSKIT_ID", new byte[]{0x01, (byte) 0xF6, 0x03, (byte) 0xEB});
        module.nvfs.put("K2G_LOG", new byte[]{0x12, 0x34, 0x56, 0x78, 0x12, 0x34, 0x56, 0x78});
        AppDriver app = await(pair(search()), InstallationMainMenuActivity.class);

        Dialog ask = alert(app);
        assertEquals("A Key2Go process was not finished. Complete it now? Choose Delete to discard its logs.", message(ask));
        press(app, ask, android.R.id.button2);
        for (long end = System.currentTimeMillis() + 10_000; module.nvfs.containsKey("K2G_LOG")
                && System.currentTimeMillis() < end; ) {
            app.settle();
        }
        assertFalse(module.nvfs.containsKey("K2G_LOG"));
        assertEquals(InstallationMainMenuActivity.class, app.top().getClass());
    }

    @Test
    public void aNewModuleHasTheVehicleIdentifiedAndItsHubOffersOnlyANewOrLoadedInstallation() {
        module(false);
        AppDriver app = await(pair(search()), VehicleIdentificationOptionsActivity.class);
        assertEquals(VehicleIdentificationOptionsActivity.class, app.top().getClass());

        await(tap(tap(tap(app.click("enter_manually_button"), "2018"), "Toyota"), "Camry"), InstallationMainMenuActivity.class);
        assertEquals(Arrays.asList("Start configuration", "Load previous installation", "DirectLink"), app.texts());
        assertFalse(installationVehicle().hasPreviousInstallation());
        assertEquals(1003, installationVehicle().getId().value());
    }

    @Test
    public void aResetReflashesTheDefaultAnalogFirmwareAndReturnsToTheMainMenu() {
        NgmmModuleStandIn module = module(true);
        AppDriver app = await(pair(search()), InstallationMainMenuActivity.class).click("installation_main_menu_reset_configuration");
        Dialog confirm = alert(app);
        assertEquals("This clears the module configuration and writes its firmware again. Continue?", message(confirm));

        await(press(app, confirm, android.R.id.button1), MainMenuActivity.class);
        assertEquals(MainMenuActivity.class, app.top().getClass());
        // ANA1 1.05, the analog firmware of the default vehicle: 40 data bytes in 3 records and the end record
        assertEquals(40, module.flashedImageSize);
        assertEquals(4, module.flashedLines);
    }

    @Test
    public void theAppKeepsAskingWhileTheIgnitionIsOnAndGoesOnOnceItIsOff() {
        NgmmModuleStandIn module = module(true);
        module.vehicle.twoWay[0] = 0x04; // ignition on
        AppDriver app = pair(search());
        for (long end = System.currentTimeMillis() + 5_000; System.currentTimeMillis() < end; ) {
            app.settle();
        }
        assertEquals(SearchDs4DevicesActivity.class, app.top().getClass());
        assertTrue(app.texts().contains("To proceed, turn the ignition off."));

        module.vehicle.twoWay[0] = 0;
        assertEquals(InstallationMainMenuActivity.class, await(app, InstallationMainMenuActivity.class).top().getClass());
    }

    @Test
    public void anIgnitionThatStaysOnFor30SecondsEndsThePairing() {
        NgmmModuleStandIn module = module(true);
        module.vehicle.twoWay[0] = 0x04; // ignition on
        AppDriver app = pair(search());

        assertEquals("Unable to proceed while the ignition is on.", message(alert(app, 45_000)));
        assertEquals(SearchDs4DevicesActivity.class, app.top().getClass());
        assertFalse(app.texts().contains("To proceed, turn the ignition off."));
    }
}
