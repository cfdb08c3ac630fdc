package co.renrorio.directed.directlink.presentation.screen.installation.key2go;

import static co.renrorio.directed.directlink.presentation.ConnectedModule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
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

    /**
     * A log the backend rejects is deleted from the module and named on the screen, also when the main thread comes
     * to the first progress only together with the error, as a busy phone's may.
     */
    @Test
    public void anInvalidLogIsDeletedAndNamedEvenWhenItsErrorComesWithTheFirstProgress() {
        AppDriver app = VehicleJobsApp.mainMenu();
        NgmmModuleStandIn module = ConnectedModule.pair(app);
        module.nvfs.put("K2G_LOG", new byte[]{0x10, 0x20, 0x30});
        // the main thread is busy from the start until the log is deleted, and a little after
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            for (long end = System.currentTimeMillis() + 20_000; module.nvfs.containsKey("K2G_LOG")
                    && System.currentTimeMillis() < end; ) {
                SystemClock.sleep(10);
            }
            SystemClock.sleep(500);
        }, 1);
        app.launch(new GenerateKey2GoActivity$$IntentBuilder(RuntimeEnvironment.getApplication())
                .isKey2GoLogAlreadyPresent(true).build());

        await(app, () -> ShadowDialog.getLatestDialog() != null && !message().isEmpty());
        assertEquals("The Key2Go log is invalid. (E12)", message());
        assertFalse(module.nvfs.containsKey("K2G_LOG"));
    }

    private static String message() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }
}
