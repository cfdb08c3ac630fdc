/*
 * The app's host here: does what Android does when the app's launcher icon is tapped, on Robolectric.
 * It starts the backend stand-in and the BLE device stand-ins (an NGMM module, a siren, a WSS and a WSS_A in
 * range, Bluetooth on, the app's permissions granted as a user would), points the app's settings at them, lets Robolectric create AndroidApplication
 * and launch the manifest's MAIN/LAUNCHER activity, and launches every activity the app starts in turn
 * (AppDriver). It prints the visible texts of the screen on top and of a dialog open over it, and saves a
 * screenshot of the screen. The app's files folder is kept in target/app-data between runs, as a device keeps it. Run through tools/start.sh; the
 * user's input is given as actions (system property app.actions, see README).
 */
package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import stubs.backend.BackendServer;
import stubs.devices.NgmmModuleStandIn;
import stubs.devices.PeripheralStandIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    private static final Path APP_DATA = AppDriver.PROJECT.resolve("target/app-data");

    @Test
    public void start() throws Exception {
        // its sessions and the records the app wrote kept between starts, as a server keeps them
        BackendServer backend = BackendServer.start(0, AppDriver.PROJECT.resolve("stubs/backend/data.json"),
                AppDriver.PROJECT.resolve("target/backend-state.json"));
        // read when the app builds its clients, after this
        System.setProperty("directlink.api.url", backend.url());
        System.setProperty("directfirmware.api.url", backend.url());
        System.setProperty("internet.check.address", backend.url().replaceAll("^http://|/$", ""));
        System.setProperty("directwire.image.url", backend.url() + "wirephotos/");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a DS4 (product code 040018, the end of its UPC) with kit 4242, as installation 9001 of the data set left
        // it (its kit dump): firmware 501 for vehicle 1001, remote start and security, automatic, no temperature
        // sensor, remote 7001, its features with 3x lock start on
        NgmmModuleStandIn module = new NgmmModuleStandIn("00:11:22:33:44:55", "0004242");
        module.nvfs.put("ID", "0400180004242".getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        module.nvfs.put("XPRESSKIT_ID", new byte[]{0x01, (byte) 0xF5, 0x03, (byte) 0xE9});
        module.nvfs.put("SYS_TYPE", new byte[]{3});
        module.nvfs.put("BRAND", new byte[]{12}); // the remote's value id
        module.nvfs.put("CONFIG_PORT", new byte[]{2, 2, 2});
        module.nvfs.put("RFID", new byte[]{0x1B, 0x59});
        module.nvfs.put("_MANUAL", new byte[]{0});
        module.nvfs.put("TEMPSENS", new byte[]{0});
        module.nvfs.put("FEAT_DEI", new byte[]{1, 0, 1, 2, 1}); // runtime, turbo, door lock, siren volume, 3x lock start
        module.nvfs.put("FEAT_DEI_VER", new byte[]{(byte) 255});
        module.nvfs.put("FEAT_FW_HON1", new byte[]{7, 3, 0}); // door lock pulse (3 options): short
        module.nvfs.put("FEAT_FW_HON1_VER", new byte[]{3});
        module.install();
        new PeripheralStandIn("00:11:22:33:44:61", "0041", "DS4WS").install();
        new PeripheralStandIn("00:11:22:33:44:62", "0042", "WSS").install();
        new PeripheralStandIn("00:11:22:33:44:63", "0043", "WSS_A").install();
        try {
            // Robolectric has created AndroidApplication already; its files folder is new
            Path files = RuntimeEnvironment.getApplication().getFilesDir().toPath();
            copy(APP_DATA, files);
            // the phone (Bluetooth LE, its battery at app.battery %, its Downloads folder), then the launcher
            AppDriver app = new AppDriver().battery(Integer.getInteger("app.battery", 80)).launchLauncher();
            for (String action : System.getProperty("app.actions", "").split(";")) {
                if (!action.isEmpty()) {
                    app.perform(action);
                }
            }
            System.out.println("== " + app.top().getClass().getSimpleName());
            app.texts().forEach(System.out::println);
            File screenshot = APP_DATA.resolveSibling("screenshot.png").toFile();
            if (app.screenshot(screenshot)) {
                System.out.println("(screenshot: " + screenshot + ")");
            }
            copy(files, APP_DATA);
        } finally {
            backend.stop();
        }
    }

    private static void copy(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) {
            return;
        }
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
