package co.renrorio.directed.directlink.presentation.screen.installation.mainmenu;

import static co.renrorio.directed.directlink.presentation.VehicleJobsApp.await;
import static org.junit.Assert.assertEquals;

import co.renrorio.directed.directlink.presentation.screen.installation.PairedModule;
import co.renrorio.directed.directlink.presentation.screen.installation.overview.InstallationOverviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.devices.NgmmModuleStandIn;
import stubs.host.AppDriver;

/** Job 13: the hub's Edit opens the overview filled from the module's NVFS and its installation at the backend. */
@RunWith(RobolectricTestRunner.class)
public class EditInstallationTest {

    @Test
    public void theOverviewIsFilledFromTheModule() {
        NgmmModuleStandIn module = new NgmmModuleStandIn("00:11:22:33:44:74", "0004242");
        // as an earlier write left it (installation 9001 of the data set), but remote start only, manual
        module.nvfs.put("XPRESSKIT_ID", new byte[]{0x01, (byte) 0xF5, 0x03, (byte) 0xE9}); // firmware 501, vehicle 1001
        module.nvfs.put("SYS_TYPE", new byte[]{1});
        module.nvfs.put("CONFIG_PORT", new byte[]{2, 2, 2});
        module.nvfs.put("_MANUAL", new byte[]{1});
        module.nvfs.put("TEMPSENS", new byte[]{2});
        module.nvfs.put("RFID", new byte[]{0x1B, 0x5A});
        AppDriver app = PairedModule.hub(module);
        await(app.click("installation_main_menu_edit_configuration"), InstallationOverviewActivity.class);
        assertEquals(InstallationOverviewActivity.class, app.top().getClass());
        // firmware from XPRESSKIT_ID, the rest from the variables; the remote 7002 from RFID and its brand
        assertEquals("[Firmware, NGMM.HON1 Honda push-to-start, System type, Remote start, Transmission, Manual,"
                + " SmartStart ports, [W] - Control center\n[B] - Control center, 3X lock start, Off,"
                + " Temperature sensor, Shock sensor, Remote brand, Viper, Remote, Viper 7211V,"
                + " Features configuration, Save, DirectLink]", app.texts().toString());
    }
}
