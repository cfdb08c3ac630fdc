package co.renrorio.directed.directlink.presentation.screen.installation.previous;

import static co.renrorio.directed.directlink.presentation.VehicleJobsApp.await;
import static co.renrorio.directed.directlink.presentation.VehicleJobsApp.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import co.renrorio.directed.directlink.presentation.screen.installation.PairedModule;
import co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess.InstallationFlashSuccessActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.overview.InstallationOverviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.devices.NgmmModuleStandIn;
import stubs.host.AppDriver;

/** Job 14, its BLE part: a previous installation loaded from the hub is written to the paired module. */
@RunWith(RobolectricTestRunner.class)
public class LoadedInstallationWriteTest {

    @Test
    public void aLoadedPreviousInstallationIsWrittenToTheModule() {
        NgmmModuleStandIn module = new NgmmModuleStandIn("00:11:22:33:44:73", "7654321");
        module.nvfs.remove("XPRESSKIT_ID");
        AppDriver app = PairedModule.hub(module).click("installation_main_menu_load_previous_installation_main_menu_item");
        await(tap(app, "2015 Honda Accord"), InstallationOverviewActivity.class);
        tap(await(app.click("installation_overview_save_button"), "Flash firmware"), "Flash firmware");
        await(app, InstallationFlashSuccessActivity.class);

        assertEquals(InstallationFlashSuccessActivity.class, app.top().getClass());
        // installation 9001: remote start and security, automatic, remote 7001 (value id 12), internal sensor
        assertArrayEquals(new byte[]{3}, module.nvfs.get("SYS_TYPE"));
        assertArrayEquals(new byte[]{0}, module.nvfs.get("_MANUAL"));
        assertArrayEquals(new byte[]{12}, module.nvfs.get("BRAND"));
        assertArrayEquals(new byte[]{0x1B, 0x59}, module.nvfs.get("RFID"));
        assertArrayEquals(new byte[]{0}, module.nvfs.get("TEMPSENS"));
        assertArrayEquals(new byte[]{1, 0, 1, 2, 1}, module.nvfs.get("FEAT_DEI")); // its features, 3x lock start on
        assertEquals(48, module.flashedImageSize);
    }
}
