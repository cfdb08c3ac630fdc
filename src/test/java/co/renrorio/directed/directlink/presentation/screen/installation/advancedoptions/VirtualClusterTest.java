package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions;

import static co.renrorio.directed.directlink.presentation.ConnectedModule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import co.renrorio.directed.directlink.presentation.ConnectedModule;
import co.renrorio.directed.directlink.presentation.VehicleJobsApp;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster.InstallationVirtualClusterActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.devices.NgmmModuleStandIn;
import stubs.host.AppDriver;

/**
 * Job 17: the virtual cluster shows the module's D2D vehicle state, a lock command locks the vehicle, and the
 * trouble codes are counted and cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class VirtualClusterTest {

    @Test
    public void clusterShowsTheVehicleStateLocksAndClearsTroubleCodes() {
        AppDriver app = VehicleJobsApp.mainMenu();
        NgmmModuleStandIn module = ConnectedModule.pair(app);
        app.launch(new Intent(RuntimeEnvironment.getApplication(), InstallationVirtualClusterActivity.class));

        await(app, () -> app.texts().contains("02") && app.texts().contains(" 1HGCM82633A004352"));
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("12V", "20°C", "21°C")));

        app.click("installation_virtual_cluster_lock");
        await(app, () -> "Lock succeeded".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, module.vehicle.status[0] & 1);

        app.click("installation_virtual_cluster_diagnostic_trouble_code_layout");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(app, () -> "The diagnostic trouble codes were cleared.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, module.vehicle.troubleCodes);
    }
}
