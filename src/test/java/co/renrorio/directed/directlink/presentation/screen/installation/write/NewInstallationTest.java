package co.renrorio.directed.directlink.presentation.screen.installation.write;

import static co.renrorio.directed.directlink.presentation.VehicleJobsApp.await;
import static co.renrorio.directed.directlink.presentation.VehicleJobsApp.tap;
import static co.renrorio.directed.directlink.presentation.screen.installation.PairedModule.tapRow;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import co.renrorio.directed.directlink.data.model.device.Product;
import co.renrorio.directed.directlink.data.model.installation.remote.Remote;
import co.renrorio.directed.directlink.data.model.installation.remote.Remote$$Parcelable;
import co.renrorio.directed.directlink.data.model.installation.remote.RemoteBrand;
import co.renrorio.directed.directlink.data.model.installation.remote.RemoteBrand$$Parcelable;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleId;
import co.renrorio.directed.directlink.presentation.AndroidApplication;
import co.renrorio.directed.directlink.presentation.ConnectedModule;
import co.renrorio.directed.directlink.presentation.VehicleJobsApp;
import co.renrorio.directed.directlink.presentation.screen.installation.PairedModule;
import co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess.InstallationFlashSuccessActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.key2go.GenerateKey2GoActivity;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.devices.NgmmModuleStandIn;
import stubs.host.AppDriver;

/** Job 10: a new installation configured step by step from the hub, then written to the module (then job 12). */
@RunWith(RobolectricTestRunner.class)
public class NewInstallationTest {

    @Test
    public void aConfiguredInstallationIsWrittenToTheModule() {
        NgmmModuleStandIn module = new NgmmModuleStandIn("00:11:22:33:44:71", "1234567");
        module.nvfs.remove("XPRESSKIT_ID"); // a new module: no installation yet
        AppDriver app = PairedModule.hub(module).click("installation_main_menu_start_configuration");
        tap(tap(tap(app, "NGMM.HON1 Honda push-to-start"), "Remote start and security"), "Automatic");
        tap(tap(app, "Next"), "On"); // SmartStart ports as they are; 3x lock start on
        tap(tap(tapRow(app, "External probe"), "Viper"), "Viper 7756V");
        assertEquals("[Firmware, NGMM.HON1 Honda push-to-start, System type, Remote start and security, Transmission,"
                + " Automatic, SmartStart ports, [W] - Control center\n[B] - Control center, 3X lock start, On,"
                + " Temperature sensor, Two-wire sensor, Remote brand, Viper, Remote, Viper 7756V,"
                + " Features configuration, Save, DirectLink]", app.texts().toString());

        // a digital feature of the firmware: door lock pulse from Short to Long
        tap(tap(tap(app.click("installation_overview_features_row"), "Other"), "Firmware"), "Door lock pulse");
        tap(app, "+");
        for (int i = 0; i < 3; i++) {
            app.top().onBackPressed();
            app.settle();
        }
        // the phone's battery at 10 %: the write warns first, and goes on once the warning is accepted
        tap(app.battery(10).click("installation_overview_save_button"), "Flash firmware");
        assertTrue(app.texts().toString(), app.texts().contains("Low battery"));
        await(app.tap("OK").tap("Flash firmware"), InstallationFlashSuccessActivity.class);
        assertEquals("[Installation completed, Installation completed, Save to favorites, Done, DirectLink]",
                app.texts().toString());

        assertArrayEquals(new byte[]{3}, module.nvfs.get("SYS_TYPE")); // remote start and security
        assertArrayEquals(new byte[]{0}, module.nvfs.get("_MANUAL"));
        assertArrayEquals(new byte[]{1}, module.nvfs.get("TEMPSENS")); // two-wire
        assertArrayEquals(new byte[]{12}, module.nvfs.get("BRAND")); // the remote's value id
        assertArrayEquals(new byte[]{0x1B, 0x59}, module.nvfs.get("RFID")); // remote 7001
        assertArrayEquals(new byte[]{7, 3, 1}, module.nvfs.get("FEAT_FW_HON1")); // feature 7 of 3 options: Long
        assertArrayEquals(new byte[]{3}, module.nvfs.get("FEAT_FW_HON1_VER"));
        assertTrue(module.nvfs.containsKey("XPRESSKIT_ID"));
        assertEquals(48, module.flashedImageSize); // the three data records of hon1_2_10.hex
        assertTrue(module.lastAuthSignature != null);

        Map<String, Object> saved = VehicleJobsApp.backend().installations().stream()
                .filter(i -> Integer.valueOf(1234567).equals(i.get("_kit"))).findFirst().get();
        assertEquals(Arrays.asList(501, 1001, 7001, true, 1), Arrays.asList(saved.get("fwID"), saved.get("vehicleID"),
                saved.get("RFID"), saved.get("Used3XLockStart"), saved.get("Temp")));
    }

    /** Job 10 on to 12: a Key2Go firmware, once written and running, gathers its log; then its key is generated. */
    @Test
    public void aKey2GoFirmwareLeadsOnToTheKeyGenerationOnceTheModuleIsReady() {
        NgmmModuleStandIn module = new NgmmModuleStandIn("00:11:22:33:44:72", "1234568");
        module.nvfs.remove("XPRESSKIT_ID");
        AppDriver app = PairedModule.hub(module);
        Vehicle vehicle = ((AndroidApplication) RuntimeEnvironment.getApplication()).getInstallationComponent().vehicle();
        vehicle.setId(VehicleId.of(1004)); // a 2019 RAV4 with a DS4+, whose firmware TOY3 plus is a Key2Go one
        vehicle.setProduct(Product.DS4P);
        tap(tap(tap(app.click("installation_main_menu_start_configuration"), "NGMM.TOY3 Toyota H-key plus"),
                "Remote start and security"), "Automatic");
        tap(tap(tap(tap(app, "Next"), "On"), "Viper"), "Viper 7756V");
        tap(app.click("installation_overview_save_button"), "Flash firmware");

        await(app, GenerateKey2GoActivity.class);
        ConnectedModule.await(app, () -> module.nvfs.containsKey("K2G_ISK"));
        assertArrayEquals(module.vehicle.immobilizerData, module.nvfs.get("K2G_LOG"));
        assertEquals(16, module.nvfs.get("K2G_ISK").length);
    }

    @Test
    public void theChosenRemoteAndItsBrandComeBackWholeFromAParcel() {
        Remote remote = new Remote(7001, "Viper 7756V", "7756v.png", (byte) 12);
        RemoteBrand brand = new RemoteBrand("Viper", 3, "viper.png");
        Parcel parcel = Parcel.obtain();
        new Remote$$Parcelable(remote).writeToParcel(parcel, 0);
        new RemoteBrand$$Parcelable(brand).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(remote, Remote$$Parcelable.CREATOR.createFromParcel(parcel).getParcel());
        assertEquals(brand, RemoteBrand$$Parcelable.CREATOR.createFromParcel(parcel).getParcel());
    }
}
