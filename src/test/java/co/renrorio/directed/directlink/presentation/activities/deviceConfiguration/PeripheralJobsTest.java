package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import co.renrorio.directed.directlink.presentation.AppUnderTest;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchDevicesActivity;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.VehicleScanningAdapter;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.wssSearchDevices.VehicleScanningAdapterForWss;
import co.renrorio.directed.directlink.presentation.activities.wss.WssFirmwareUpdateActivity;
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MainMenuActivity;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.wssSearchDevices.SearchDs4DevicesActivityForWss;
import co.renrorio.directardware.packet.XklPacket;
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager;
import com.norlera.directfirmware.bluetooth.CommandType;
import com.polidea.rxandroidble2.RxBleClient;
import kotlin.Unit;
import com.norlera.directfirmware.bluetooth.DeviceSearchStatus;
import com.norlera.directfirmware.bluetooth.model.DeviceSearchResult;
import com.norlera.directfirmware.bluetooth.commands.wss.WssBleFirmwareUpdate;
import com.norlera.directfirmware.bluetooth.wss.WssBleFirmwareUpdateState;
import stubs.devices.NgmmModuleStandIn;
import stubs.devices.PeripheralStandIn;
import stubs.host.AppDriver;

/** Jobs 20-24: the BLE peripherals from the main menu's "Peripherals", against the device and backend stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class PeripheralJobsTest {

    @Test
    public void aShockSensorShowsItsVersionAndFeaturesAndAChangedLevelIsSavedToIt() {
        PeripheralStandIn wss = new PeripheralStandIn("00:11:22:33:44:62", "0042", "WSS");
        wss.nvfs.put("MNAME", "K123456".getBytes(StandardCharsets.US_ASCII));
        wss.softwareVersion = 262;
        AppDriver app = configure(wss, "DEIP-0042");

        List<String> texts = app.texts();
        assertEquals("262", texts.get(texts.indexOf("Firmware version") + 1));
        assertEquals("1.2", texts.get(texts.indexOf("Hardware version") + 1));
        assertTrue(texts.contains("No updates found"));
        assertEquals("5", texts.get(texts.indexOf("Warn-away level") + 1));
        assertEquals("8", texts.get(texts.indexOf("Alarm level") + 1));
        // the DS4 it is paired to heard at -70 dBm
        assertEquals("EXCELLENT", texts.get(texts.indexOf("Signal strength") + 1));

        // A drag released past the end of the track sets the slider's maximum.
        ExpandableLinearLayout.SliderViewHolder slider = (ExpandableLinearLayout.SliderViewHolder)
                ((DeviceConfigurationActivity) app.top()).getDeviceConfigurationFragment().getViewHolderList().get(0);
        assertEquals(5, slider.getSlider().getProgress().intValue());
        long now = SystemClock.uptimeMillis();
        slider.getSlider().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10000, 5, 0));
        slider.getSlider().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10000, 5, 0));
        app.click("navigation_bar_save_button");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You are about to save these settings. The connection to the device will be kept.", message(confirm));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        until(app, () -> wss.nvfs.containsKey("WARNLVL"));
        assertArrayEquals("10".getBytes(StandardCharsets.US_ASCII), wss.nvfs.get("WARNLVL"));
        assertEquals("10", app.texts().get(app.texts().indexOf("Warn-away level") + 1));
    }

    @Test
    public void aShockSensorIsUnpairedFromItsDs4AndPairedToTheOneFoundNearby() {
        PeripheralStandIn wss = new PeripheralStandIn("00:11:22:33:44:62", "0042", "WSS");
        wss.nvfs.put("MNAME", "K000001".getBytes(StandardCharsets.US_ASCII));
        wss.softwareVersion = 262;
        NgmmModuleStandIn ds4 = new NgmmModuleStandIn("00:11:22:33:44:55", "K123456");
        // a BLE card of version 1388 (0x056C), the first that pairs sensors
        ds4.nvfs.put("BOOT_VER", new byte[]{0x00, 0x2A, 0x05, 0x6C});
        ds4.install();
        AppDriver app = configure(wss, "DEIP-0042");

        assertEquals("DEI-K000001", ((DeviceConfigurationActivity) app.top()).getDeviceDataModel().getGeneralInfoModel()
                .getMasterName());
        app.click("btnPairToDs4");
        AlertDialog unpair = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Unpair the sensor from its DS4?", message(unpair));
        unpair.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // once the sensor has answered, the screen closes on the device list
        until(app, () -> app.top() instanceof SearchDevicesActivity);
        assertEquals(0, wss.nvfs.get("MNAME").length);
        // the list shows it unpaired
        until(app, () -> app.texts().contains("DEIP-0042") && !app.texts().contains("paired to DEI-K000001"));

        ((RecyclerView) app.view("devicesRecyclerView")).getChildAt(0).performClick();
        until(app, () -> app.top() instanceof DeviceConfigurationActivity && app.texts().contains("Firmware version"));
        android.app.Activity configuration = app.top();
        app.click("btnPairToDs4");
        until(app, () -> app.top() instanceof SearchDs4DevicesActivityForWss
                && ((SearchDs4DevicesActivityForWss) app.top()).getAdapter().getItems().stream()
                .anyMatch(found -> found.getSearchStatus() == DeviceSearchStatus.FINISHED));
        assertTrue(app.texts().contains("DEI-K123456"));
        ((RecyclerView) app.view("devicesRecyclerView")).getChildAt(0).performClick();
        app.click("pair_button_wss");
        // the pair command goes 3 s after the link is asked for, the check of the pairing 17 s after the answer
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        until(app, () -> wss.nvfs.get("MNAME").length > 0);
        assertEquals("K123456", new String(wss.nvfs.get("MNAME"), StandardCharsets.US_ASCII));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(17));
        String success = RuntimeEnvironment.getApplication().getString(R.string.wss_select_pairing_success);
        until(app, () -> ShadowDialog.getLatestDialog().isShowing() && message(ShadowDialog.getLatestDialog()).equals(success));
        // OK brings back the configuration screen that asked for the pairing, showing the sensor paired
        app.tap("OK");
        until(app, () -> app.top() == configuration && app.texts().contains("Unpair from DS4"));
        assertEquals("EXCELLENT", app.texts().get(app.texts().indexOf("Signal strength") + 1));
    }

    @Test
    public void aCustomSoundFromTheDownloadsIsCheckedForItsLengthAndWrittenToTheSiren() throws Exception {
        PeripheralStandIn siren = new PeripheralStandIn("00:11:22:33:44:61", "0041", "DS4WS");
        // the firmware update the screen offers is declined
        AppDriver app = configure(siren, "DEIP-0041").tap("Cancel");

        // a sound longer than the product's 10 s is refused
        app.tap("Alarm sound").tap("Custom sound").tap("Downloads").tap("alarm-12s.wav");
        assertTrue(app.texts().toString(), app.texts().contains("The audio cannot be longer than 10 seconds."));
        app.tap("OK").tap("Custom sound").tap("Downloads").tap("chirp-2s.wav");
        until(app, () -> app.texts().contains("Content updated"));
        assertArrayEquals(Files.readAllBytes(AppDriver.PROJECT.resolve("stubs/host/downloads/chirp-2s.wav")),
                siren.files.get("/snd/custom.wav"));
        assertEquals("2", new String(siren.nvfs.get("MSGMAP"), StandardCharsets.US_ASCII));
        app.tap("Done");
        until(app, () -> app.texts().contains("Custom sound"));
    }

    @Test
    public void aShockSensorIsCalibratedFromTheHitsItReportsAndTheNewLevelIsSaved() {
        PeripheralStandIn wss = new PeripheralStandIn("00:11:22:33:44:62", "0042", "WSS");
        wss.softwareVersion = 262;
        // a test left unsaved with Finish ends the sensor's test mode
        AppDriver app = configure(wss, "DEIP-0042").tap("Test alarm").tap("Test sensor");
        assertEquals(1, wss.testMode);
        app.tap("Cancel").tap("Finish");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        until(app, () -> app.texts().contains("Shock sensitivity"));
        assertEquals(0, wss.testMode);

        // the shock channel's alarm test; the sensor reports the hits it feels in its advertisements
        app.tap("Test alarm");
        wss.reportValue = 7;
        app.tap("Test sensor");
        assertEquals(1, wss.testMode);
        for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end; ) {
            app.settle();
        }
        // the test reads the hits for 16 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        List<String> texts = app.settle().texts();
        assertEquals("7", texts.get(texts.indexOf("Sensor value") + 1));

        app.tap("Save value").tap("Cancel");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        until(app, () -> app.texts().contains("Shock sensitivity"));
        assertEquals(0, wss.testMode);
        assertEquals("7", app.texts().get(app.texts().indexOf("Shock sensitivity") + 1));
        app.tap("Save").tap("Yes");
        until(app, () -> wss.nvfs.containsKey("SHOCK"));
        assertArrayEquals("7".getBytes(StandardCharsets.US_ASCII), wss.nvfs.get("SHOCK"));
    }

    @Test
    public void theSirensNewFirmwareIsDownloadedAndWrittenToItsFileSystem() throws Exception {
        PeripheralStandIn siren = new PeripheralStandIn("00:11:22:33:44:61", "0041", "DS4WS");
        // 261 runs; the screen offers 262
        AppDriver app = configure(siren, "DEIP-0041").tap("Proceed");
        until(app, () -> app.texts().contains("The firmware was updated to version 262."));

        byte[] image;
        try (InputStream in = new URL(AppUnderTest.backend().url() + "files/fw-siren-fw-262-siren.bin").openStream()) {
            image = in.readAllBytes();
        }
        assertArrayEquals(image, siren.files.get("/fw/siren.bin"));
        app.tap("Done");
        until(app, () -> app.top() instanceof SearchDevicesActivity);

        // let go, the siren installs the image and reboots; opened again, its page reads the version it runs now
        until(app, () -> siren.softwareVersion == 262);
        peripheral(app.back(), "DEIP-0041");
        until(app, () -> app.texts().contains("No updates found"));
        assertEquals("262", app.texts().get(app.texts().indexOf("Firmware version") + 1));
    }

    @Test
    public void theShockSensorsNewFirmwareIsUploadedToItsBootloader() {
        PeripheralStandIn wss = new PeripheralStandIn("00:11:22:33:44:62", "0042", "WSS");
        AppDriver app = configure(wss, "DEIP-0042").tap("Proceed");
        until(app, () -> app.top() instanceof WssFirmwareUpdateActivity
                && app.texts().contains("The firmware was updated to version 262."));

        // the whole image of the DFU package, then the bootloader starts it; no firmware file besides
        until(app, () -> wss.dfuTarget.finished);
        assertEquals(48, wss.dfuTarget.receivedImageSize);
        assertEquals(262, wss.softwareVersion);
        assertTrue(wss.files.isEmpty());
        app.tap("Done");
        assertTrue(app.top() instanceof MainMenuActivity);

        // opened again from the peripherals, the sensor's page reads the version it runs now
        peripheral(app, "DEIP-0042");
        until(app, () -> app.texts().contains("No updates found"));
        assertEquals("262", app.texts().get(app.texts().indexOf("Firmware version") + 1));
    }

    @Test
    public void aSirenThatDoesNotAnswerThePingAfterTheLinkIsUpFailsTheConnection() {
        install(pingCounting("00:11:22:33:44:61", "0041", "DS4WS", new AtomicInteger(), new AtomicBoolean(true)));
        AtomicReference<Throwable> error = new AtomicReference<>();
        BluetoothConnectionManager.Companion.getUnmanagedInstance(RxBleClient.create(RuntimeEnvironment.getApplication()),
                "00:11:22:33:44:61").connectInstallerMode(() -> Unit.INSTANCE, e -> {
                    error.set(e);
                    return Unit.INSTANCE;
                });
        AppDriver app = AppUnderTest.loggedIn();
        until(app, () -> error.get() != null);
    }

    @Test
    public void theUpdateScreenCallsASilentShockSensorAgainOnlyWhileItIsShown() {
        AtomicInteger pings = new AtomicInteger();
        AtomicBoolean silent = new AtomicBoolean();
        AppDriver app = configure(pingCounting("00:11:22:33:44:62", "0042", "WSS", pings, silent), "DEIP-0042");
        silent.set(true);
        int shown = pings.get();
        app.tap("Proceed");
        until(app, () -> pings.get() >= shown + 2);

        app.launch(new Intent(RuntimeEnvironment.getApplication(), MainMenuActivity.class));
        int stopped = pings.get();
        long end = System.currentTimeMillis() + 12_000;
        until(app, () -> System.currentTimeMillis() > end);
        assertEquals(stopped, pings.get());

        app.back();
        until(app, () -> pings.get() > stopped);
    }

    @Test
    public void aShockSensorUpdateThatFailedReportsItsStatesAgainOnRetry() {
        install(new PeripheralStandIn("00:11:22:33:44:62", "0042", "WSS"));
        Application application = RuntimeEnvironment.getApplication();
        AppDriver app = AppUnderTest.loggedIn();
        // the firmware file is not at the backend, so the download fails
        WssBleFirmwareUpdate update = new WssBleFirmwareUpdate(application, RxBleClient.create(application),
                "00:11:22:33:44:62", false, false, AppUnderTest.backend().url() + "missing.zip", "262");
        List<Object> seen = new CopyOnWriteArrayList<>();
        update.getUpdateStateObservable().subscribe(seen::add, seen::add);
        update.start();
        until(app, () -> seen.stream().anyMatch(Throwable.class::isInstance));

        seen.clear();
        update.getUpdateStateObservable().subscribe(seen::add, seen::add);
        update.retry();
        until(app, () -> !seen.isEmpty());
        assertTrue(seen.get(0) instanceof WssBleFirmwareUpdateState);
        update.dispose();
    }

    @Test
    public void aDeviceDeletedFromAScanListIsRemovedFromItsRows() {
        VehicleScanningAdapter ds4List = new VehicleScanningAdapter();
        VehicleScanningAdapterForWss wssList = new VehicleScanningAdapterForWss();
        List<Integer> removed = new ArrayList<>();
        for (RecyclerView.Adapter<?> adapter : Arrays.<RecyclerView.Adapter<?>>asList(ds4List, wssList)) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    removed.add(positionStart);
                }
            });
        }
        for (String mac : Arrays.asList("00:11:22:33:44:61", "00:11:22:33:44:62")) {
            DeviceSearchResult result = new DeviceSearchResult();
            result.setMacAddress(mac);
            result.setDeviceName("DEIP-" + mac.substring(15));
            ds4List.addOrUpdate(result);
            wssList.addOrUpdate(result);
        }
        assertTrue(ds4List.deleteItem("00:11:22:33:44:62"));
        assertTrue(wssList.deleteItem("00:11:22:33:44:62"));
        assertEquals(Arrays.asList(1, 1), removed);
    }

    /** Main menu "Peripherals", the device's row once its info is read, then its configuration once loaded. */
    static AppDriver configure(PeripheralStandIn device, String name) {
        install(device);
        return peripheral(AppUnderTest.loggedIn(), name);
    }

    /** The device in range, with the permissions the app asks for granted. */
    static void install(PeripheralStandIn device) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        device.install();
    }

    /** A device that counts the pings it gets and leaves them unanswered while silent. */
    static PeripheralStandIn pingCounting(String mac, String serial, String type, AtomicInteger pings, AtomicBoolean silent) {
        return new PeripheralStandIn(mac, serial, type) {
            @Override
            protected void onPacket(Link link, UUID characteristic, byte[] packet) {
                if (CommandType.Companion.from(XklPacket.decoder(packet).readShort()) == CommandType.PING) {
                    pings.incrementAndGet();
                    if (silent.get()) {
                        return;
                    }
                }
                super.onPacket(link, characteristic, packet);
            }
        };
    }

    static AppDriver peripheral(AppDriver app, String name) {
        Application application = RuntimeEnvironment.getApplication();
        app.click("main_menu_peripherals_button");
        RecyclerView list = (RecyclerView) app.view("devicesRecyclerView");
        String loading = application.getString(R.string.extracting_information);
        until(app, () -> list.getChildCount() >= 1 && !app.texts().contains(loading));
        assertTrue(app.texts().contains(name));
        list.getChildAt(0).performClick();
        until(app, () -> app.top() instanceof DeviceConfigurationActivity && app.texts().contains("Firmware version"));
        return app;
    }

    /** Runs the app, its delayed work and the devices until the condition holds (30 s at most). */
    static void until(AppDriver app, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out on " + app.top().getClass().getSimpleName() + " " + app.texts(),
                    System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            app.settle();
        }
    }

    static String message(android.app.Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
