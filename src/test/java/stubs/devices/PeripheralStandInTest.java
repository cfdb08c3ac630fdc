package stubs.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static stubs.devices.NgmmModuleStandInTest.await;

import android.Manifest;
import android.app.Application;

import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager;
import com.norlera.directfirmware.bluetooth.BluetoothDeviceSearch;
import com.norlera.directfirmware.bluetooth.DeviceType;
import com.norlera.directfirmware.bluetooth.commands.GeneralInfoCommand;
import com.norlera.directfirmware.bluetooth.commands.NvfsDumpCommand;
import com.norlera.directfirmware.bluetooth.commands.wss.PairToCommand;
import com.norlera.directfirmware.bluetooth.model.DeviceSearchResult;
import com.norlera.directfirmware.bluetooth.model.req.PairReqModel;
import com.norlera.directfirmware.bluetooth.model.res.GeneralInfoResModel;
import com.norlera.directfirmware.bluetooth.model.res.NvfsDumpResModel;
import com.polidea.rxandroidble2.RxBleClient;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The peripherals library finds a WSS stand-in, pairs it to a DS4 and reads back its general info and NVFS.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PeripheralStandInTest {

    @Test
    public void libraryFindsPairsAndReadsAShockSensor() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        PeripheralStandIn sensor = new PeripheralStandIn("00:11:22:33:44:66", "0042", "WSS");
        sensor.install();
        RxBleClient client = RxBleClient.create(app);

        BluetoothDeviceSearch search = new BluetoothDeviceSearch(client);
        search.setLoadDeviceInfo(false);
        DeviceSearchResult found = result(search.startScan(Collections.singletonList("DEIP"), 10).firstOrError());
        assertEquals("DEIP-0042", found.getDeviceName());

        // the link lasts while the connection is subscribed
        AtomicReference<BluetoothConnectionManager> connected = new AtomicReference<>();
        Disposable connection = BluetoothConnectionManager.Companion.getInstance(client, found.getMacAddress())
                .getInstallerConnectionObservable().subscribe(connected::set);
        await(() -> connected.get() != null);
        BluetoothConnectionManager manager = connected.get();
        result(new PairToCommand(manager).getSendCommandObservable(new PairReqModel("K123456"), true));
        GeneralInfoResModel info = result(new GeneralInfoCommand(manager).getSendCommandObservable(null, true));
        assertEquals(DeviceType.WSS, DeviceType.Companion.from(info.getType()));
        assertEquals("DEI-K123456", info.getMasterName());
        assertEquals("261", info.getSoftwareVersion());

        NvfsDumpResModel dump = result(new NvfsDumpCommand(manager, false).getSendCommandObservable(null, true));
        assertEquals("SERNUM", dump.getData().get(0).getName());
        assertEquals("0042", dump.getData().get(0).getValueAsString());
        connection.dispose();
    }

    private static <T> T result(Single<T> single) {
        AtomicReference<T> value = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        single.subscribe(value::set, error::set);
        await(() -> value.get() != null || error.get() != null);
        assertNull(error.get());
        return value.get();
    }
}
