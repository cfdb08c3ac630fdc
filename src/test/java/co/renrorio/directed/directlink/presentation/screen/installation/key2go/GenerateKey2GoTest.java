package co.renrorio.directed.directlink.presentation.screen.installation.key2go;

import static co.renrorio.directed.directlink.presentation.ConnectedModule.await;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import co.renrorio.directed.directlink.presentation.ConnectedModule;
import co.renrorio.directed.directlink.presentation.VehicleJobsApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.devices.NgmmModuleStandIn;
import stubs.host.AppDriver;

/**
 * Job 12: the module's Key2Go log (from its NVFS dump) is validated at the backend, the key is generated there
 * through the queue, and the key is written to the module's ISK variable.
 */
@RunWith(RobolectricTestRunner.class)
public class GenerateKey2GoTest {

    @Test
    public void theKeyGeneratedFromTheModuleLogIsWrittenToIt() {
        AppDriver app = VehicleJobsApp.mainMenu();
        NgmmModuleStandIn module = ConnectedModule.pair(app);
        module.nvfs.put("K2G_LOG", new byte[]{0x10, 0x20, 0x30, 0x40, 0x50, 0x60, 0x70, (byte) 0x80, 0x11, 0x22});
        app.launch(new GenerateKey2GoActivity$$IntentBuilder(RuntimeEnvironment.getApplication())
                .isKey2GoLogAlreadyPresent(true).build());

        await(app, () -> module.nvfs.containsKey("K2G_ISK"));
        assertEquals(16, module.nvfs.get("K2G_ISK").length);
        await(app, () -> ShadowDialog.getLatestDialog() != null && message().equals("Key2Go was generated."));
    }

    private static String message() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }
}
