package stubs.devices;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import co.renrorio.directardware.ngmm.NgmmDevice;
import co.renrorio.directardware.ngmm.NgmmDeviceScanner;
import co.renrorio.directardware.ngmm.connection.NgmmDeviceConnection;
import co.renrorio.directardware.ngmm.nvfs.NvfsDumpResult;
import co.renrorio.directardware.ngmm.nvfs.NvfsVariable;
import co.renrorio.directardware.exception.security.SecurityUnauthorizedException;
import co.renrorio.directardware.ngmm.security.PhoneId;
import co.renrorio.directardware.ngmm.utility.GeneralInfoResponse;
import co.renrorio.directardware.ngmm.whitelist.TrustedDevices;

import com.polidea.rxandroidble.RxBleClient;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.Observable;
import rx.Subscription;

/**
 * The app's scanner finds the module stand-in, and a connection of the app's protocol layer reads its general info
 * and dumps its NVFS after writing a variable; a phone paired through the app's security layer is whitelisted and
 * only its session key opens a secure connection.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NgmmModuleStandInTest {

    @Test
    public void scannerFindsTheModuleAndAConnectionReadsGeneralInfoAndDumpsTheNvfs() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        NgmmModuleStandIn module = new NgmmModuleStandIn("00:11:22:33:44:55", "K123456");
        module.install();

        AtomicReference<NgmmDeviceScanner.Result> found = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        Subscription scan = new NgmmDeviceScanner(RxBleClient.create(app)).scan().subscribe(found::set, error::set);
        await(() -> found.get() != null || error.get() != null);
        scan.unsubscribe();
        assertNull(error.get());
        assertEquals("DEI-K123456", found.get().getBroadcastName());
        assertTrue(found.get().isInstallerAllowed());

        AtomicReference<NgmmDeviceConnection> opened = new AtomicReference<>();
        new NgmmDevice(app, found.get().getBleDevice()).openInstallerConnection().subscribe(opened::set, error::set);
        await(() -> opened.get() != null || error.get() != null);
        assertNull(error.get());
        NgmmDeviceConnection connection = opened.get();

        GeneralInfoResponse info = result(connection.utilities().generalInfo());
        assertEquals("DS4", info.getType());
        assertEquals("2.5", info.getFormattedHwVersion());

        result(connection.nvfs().write(NvfsVariable.SYSTEM_TYPE, (byte) 3));
        NvfsDumpResult dump = result(connection.nvfs().dump());
        assertArrayEquals("K123456".getBytes(StandardCharsets.US_ASCII), dump.getVariable(NvfsVariable.MODULE_ID));
        assertArrayEquals(new byte[]{3}, dump.getVariable(NvfsVariable.SYSTEM_TYPE));
    }

    @Test
    public void pairedPhoneIsTrustedAndOnlyItsKeyOpensASecureConnection() {
        Application app = RuntimeEnvironment.getApplication();
        NgmmModuleStandIn module = new NgmmModuleStandIn("00:11:22:33:44:57", "K654321");
        module.pairingAllowed = true;
        module.install();
        NgmmDevice device = new NgmmDevice(app, RxBleClient.create(app).getBleDevice(module.getMacAddress()));
        PhoneId phone = PhoneId.random();

        AtomicReference<NgmmDeviceConnection> pairing = new AtomicReference<>();
        Subscription link = device.openConnection().subscribe(pairing::set);
        await(() -> pairing.get() != null);
        byte[] sessionKey = result(pairing.get().security().pair(phone));
        TrustedDevices phones = result(pairing.get().whiteList().pairedPhones().toObservable());
        assertEquals(1, phones.size());
        assertEquals(phone.getValueAsString(), phones.getFullCollection().get(0).getPhoneId().getValueAsString());
        link.unsubscribe();

        AtomicReference<Object> secure = new AtomicReference<>();
        link = device.openSecureConnection(phone, () -> sessionKey).subscribe(secure::set, secure::set);
        await(() -> secure.get() != null);
        assertTrue(secure.get() instanceof NgmmDeviceConnection);
        link.unsubscribe();
        AtomicReference<Object> refused = new AtomicReference<>();
        device.openSecureConnection(phone, () -> new byte[16]).subscribe(refused::set, refused::set);
        await(() -> refused.get() != null);
        assertTrue(refused.get() instanceof SecurityUnauthorizedException);
    }

    private static <T> T result(Observable<T> observable) {
        AtomicReference<T> value = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        AtomicReference<Boolean> done = new AtomicReference<>(false);
        observable.first().subscribe(value::set, error::set, () -> done.set(true));
        await(() -> done.get() || error.get() != null);
        assertNull(error.get());
        return value.get();
    }

    /**
     * RxAndroidBle works on its own threads: poll, letting the main looper (where the devices advertise) run in
     * between, its clock moved on by the time slept.
     */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
