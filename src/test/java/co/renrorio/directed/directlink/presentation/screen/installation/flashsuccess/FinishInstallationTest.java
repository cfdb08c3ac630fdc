package co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess;

import static co.renrorio.directed.directlink.presentation.VehicleJobsApp.await;
import static co.renrorio.directed.directlink.presentation.VehicleJobsApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import co.renrorio.directed.directlink.presentation.AndroidApplication;
import co.renrorio.directed.directlink.presentation.VehicleJobsApp;
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MainMenuActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.PairedModule;
import co.renrorio.directed.directlink.presentation.screen.installation.overview.InstallationOverviewActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.devices.NgmmModuleStandIn;
import stubs.host.AppDriver;

/** Job 11: after the write, the report is shared, the installation made a favourite at the backend, and Done. */
@RunWith(RobolectricTestRunner.class)
public class FinishInstallationTest {

    @Test
    public void theWrittenInstallationIsExportedMadeAFavouriteAndDone() {
        AppDriver app = PairedModule.hub(new NgmmModuleStandIn("00:11:22:33:44:72", "0004243"))
                .click("installation_main_menu_load_previous_installation_main_menu_item");
        // as the write leaves it: a whole installation, saved at the backend under its number (9002 of the data set)
        await(tap(app, "2018 Toyota Camry"), InstallationOverviewActivity.class);
        AndroidApplication application = (AndroidApplication) RuntimeEnvironment.getApplication();
        application.getInstallationComponent().installation().setId(9002);
        app.launch(new Intent(application, InstallationFlashSuccessActivity.class));

        app.click("navigation_bar_export_button");
        Intent chooser = app.systemIntents.get(0);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Firmware Name: NGMM.TOY3 Toyota H-key"));

        app.click("installation_success_update_favorite_state_radio_button");
        Map<String, Object> saved = VehicleJobsApp.backend().installations().stream()
                .filter(i -> ((Number) i.get("_autonum")).intValue() == 9002).findFirst().get();
        for (long end = System.currentTimeMillis() + 10_000; saved.get("_favorite") == null
                && System.currentTimeMillis() < end; ) {
            app.settle();
        }
        assertEquals(2, ((Number) saved.get("_favorite")).intValue()); // after 9001, the data set's first favourite

        // made again from its saved state (a configuration change), the screen's Back goes to the fragment it shows
        app.top().recreate();
        app.settle().back();
        assertEquals(InstallationFlashSuccessActivity.class, app.top().getClass());

        await(app.click("installation_success_done_button"), MainMenuActivity.class);
        assertEquals(MainMenuActivity.class, app.top().getClass());
    }
}
