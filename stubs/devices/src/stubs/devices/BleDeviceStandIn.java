/*
 * Stand-in for a BLE device, built on Robolectric's Bluetooth shadows (test scope only): the core that the
 * NGMM module, peripheral and DFU target stand-ins share. It advertises to the shadow adapter's and scanner's scans,
 * serves its GATT services to every connection the app opens, sees every characteristic write in order, and
 * answers with notifications or read values. The real RxAndroidBle (both flavours) runs unchanged on top.
 */
package stubs.devices;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import co.renrorio.directardware.packet.XklPacket;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

public abstract class BleDeviceStandIn {

    public static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** The ATT payload of one notification or write with the default MTU of 23. */
    static final int CHUNK = 20;
    static final long LATENCY_MS = 15;
    static final long ADVERTISING_INTERVAL_MS = 100;
    /** The signal strength (dBm) at which the phone receives the device. */
    static final int RSSI = -50;

    protected final String mMac;
    protected String mName;
    protected final List<Link> mLinks = new CopyOnWriteArrayList<>();
    /** One thread at most, so the device handles writes in order; it ends when idle. */
    private final ExecutorService mWorker = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), r -> {
        Thread t = new Thread(r, "ble-stand-in");
        t.setDaemon(true);
        return t;
    });
    private BluetoothDevice mDevice;
    private Handler mAdvertiser;
    private volatile boolean mOnAir;
    /** The bootloader that took this device's place after the last DFU entry. */
    public DfuTargetStandIn dfuTarget;

    protected BleDeviceStandIn(String mac, String name) {
        mMac = mac;
        mName = name;
    }

    /** Builds this device's services for one connection (fresh characteristics each time). */
    protected abstract List<BluetoothGattService> services();

    /** A complete XKL packet written to a characteristic, with its frame bytes. */
    protected abstract void onPacket(Link link, UUID characteristic, byte[] packet);

    /** The advertisement flag byte (record byte 7) and the four bytes after it, as the app's scanners read them. */
    protected abstract byte[] manufacturerInfo();

    public String getMacAddress() {
        return mMac;
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    /**
     * Switches Bluetooth on, makes the device known to the adapter and advertises every 100 ms, through the main
     * looper as Android hands scan results to the app, for as long as the app it was installed for runs.
     */
    public BleDeviceStandIn install() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        mDevice = adapter.getRemoteDevice(mMac);
        shadowOf(mDevice).setName(mName);
        shadowOf(mDevice).setType(BluetoothDevice.DEVICE_TYPE_LE);
        shadowOf(mDevice).setGattConnectionInterceptor(this::onNewGatt);
        mOnAir = true;
        if (mAdvertiser == null) {
            android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
            mAdvertiser = new Handler(Looper.getMainLooper());
            mAdvertiser.post(new Runnable() {
                @Override
                public void run() {
                    if (org.robolectric.RuntimeEnvironment.getApplication() != app) {
                        return; // the app it was installed for is gone
                    }
                    if (mOnAir) {
                        advertise();
                    }
                    mAdvertiser.postDelayed(this, ADVERTISING_INTERVAL_MS);
                }
            });
        }
        return this;
    }

    /**
     * Sends the advertisement once, as it stands now, to the scans running on the old startLeScan API and to the LE
     * scanner's scans whose filters it matches (install repeats it).
     */
    public void advertise() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        byte[] record = advertisement();
        ScanResult result = new ScanResult(mDevice, ScanRecord.parseFromBytes(record), RSSI, SystemClock.elapsedRealtimeNanos());
        List<BluetoothAdapter.LeScanCallback> callbacks;
        List<ShadowBluetoothLeScanner.ScanParams> scans = new java.util.ArrayList<>();
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        try {
            callbacks = new java.util.ArrayList<>(shadowOf(adapter).getLeScanCallbacks());
            if (scanner != null) {
                scans.addAll(shadowOf(scanner).getActiveScans());
            }
        } catch (java.util.ConcurrentModificationException e) {
            return; // a scan started or stopped meanwhile: the next advertisement reaches it
        }
        for (BluetoothAdapter.LeScanCallback callback : callbacks) {
            callback.onLeScan(mDevice, RSSI, record);
        }
        for (ShadowBluetoothLeScanner.ScanParams scan : scans) {
            if (scan.scanCallback() != null && (scan.scanFilters() == null || scan.scanFilters().isEmpty()
                    || scan.scanFilters().stream().anyMatch(filter -> filter.matches(result)))) {
                scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
    }

    /** Flags, manufacturer data whose flag byte lands at offset 7, then the complete local name. */
    protected byte[] advertisement() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{2, 0x01, 0x06}, 0, 3);
        byte[] info = manufacturerInfo();
        out.write(3 + info.length);
        out.write(0xFF);
        out.write(0x59);
        out.write(0x00);
        out.write(info, 0, info.length);
        byte[] name = mName.getBytes(StandardCharsets.US_ASCII);
        out.write(name.length + 1);
        out.write(0x09);
        out.write(name, 0, name.length);
        return out.toByteArray();
    }

    /** Stops advertising and drops every link, as a device that switches off. */
    public void offAir() {
        mOnAir = false;
        dropLinks();
    }

    /** Drops every open link, as a device that resets. */
    public void dropLinks() {
        for (Link link : mLinks) {
            link.drop();
        }
    }

    /** The bootloader has started the uploaded image, of this firmware version (its init packet's fw_version). */
    protected void firmwareActivated(int version) {
    }

    /** Leaves the air and comes back as the "DfuTarg" bootloader at the given address; this device returns after the upload. */
    protected void enterDfu(String address) {
        offAir();
        dfuTarget = new DfuTargetStandIn(address, this);
        new Handler(Looper.getMainLooper()).post(dfuTarget::install);
    }

    protected void runLater(Runnable task) {
        mWorker.execute(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        });
    }

    /** A device answers a connection interval or so after a write, never at once. */
    static void latency() {
        try {
            Thread.sleep(LATENCY_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    protected static BluetoothGattService service(UUID uuid, Map<UUID, Integer> characteristics) {
        BluetoothGattService service = new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (Map.Entry<UUID, Integer> entry : characteristics.entrySet()) {
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(entry.getKey(), entry.getValue(),
                    BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
            if ((entry.getValue() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                c.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                        BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            }
            service.addCharacteristic(c);
        }
        return service;
    }

    private void onNewGatt(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        Link link = new Link(gatt);
        for (BluetoothGattService service : services()) {
            for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                    shadow.allowCharacteristicNotification(c);
                }
                link.mCharacteristics.put(c.getUuid(), c);
            }
            shadow.addDiscoverableService(service);
        }
        mLinks.add(link);
        java.util.concurrent.CompletableFuture.delayedExecutor(connectMillis(), TimeUnit.MILLISECONDS).execute(() ->
                new Handler(Looper.getMainLooper()).post(() -> {
                    link.mApp = shadow.getGattCallback();
                    shadow.setGattCallback(new Wrapper(link));
                    shadow.notifyConnection(mMac);
                    onConnected(link);
                }));
    }

    /** How long the link takes to come up once the app connects. */
    protected long connectMillis() {
        return 0;
    }

    protected void onConnected(Link link) {
    }

    /** The link is down, whichever side dropped it; called in order with the writes. */
    protected void onDisconnected(Link link) {
    }

    /** Every write, in order; by default XKL packets are put together from the pieces and handed on. */
    protected void onWrite(Link link, UUID characteristic, byte[] value) {
        Assembler assembler = link.mAssemblers.computeIfAbsent(characteristic, k -> new Assembler());
        for (byte b : value) {
            byte[] packet = assembler.add(b);
            if (packet != null) {
                onPacket(link, characteristic, packet);
            }
        }
    }

    /**
     * Whether writes to this characteristic are handled before the app learns the write is done: for values the
     * app reads back at once, which the device has changed by then.
     */
    protected boolean answersAtOnce(UUID characteristic) {
        return false;
    }

    /** A read of a characteristic value by the app. */
    protected void onRead(Link link, UUID characteristic) {
    }

    /** Joins the escaped bytes of one packet: it starts at 0xAA and ends at an 0xBB that no 0xCC escapes. */
    static final class Assembler {
        private ByteArrayOutputStream mBuffer;
        private boolean mEscaped;

        byte[] add(byte b) {
            if (mBuffer == null) {
                if (b == XklPacket.START_OF_PACKET) {
                    mBuffer = new ByteArrayOutputStream();
                    mBuffer.write(b);
                }
                return null;
            }
            mBuffer.write(b);
            if (mEscaped) {
                mEscaped = false;
            } else if (b == XklPacket.DATA_ESCAPE_SEQUENCE) {
                mEscaped = true;
            } else if (b == XklPacket.END_OF_PACKET) {
                byte[] packet = mBuffer.toByteArray();
                mBuffer = null;
                return packet;
            }
            return null;
        }
    }

    /** One connection of the app to this device. */
    public final class Link {
        final BluetoothGatt mGatt;
        final Map<UUID, BluetoothGattCharacteristic> mCharacteristics = new HashMap<>();
        final Map<UUID, Assembler> mAssemblers = new HashMap<>();
        volatile BluetoothGattCallback mApp;
        volatile boolean mOpen = true;
        /** Set by each write; the first answer after it waits the device's latency. */
        boolean mWritten;

        Link(BluetoothGatt gatt) {
            mGatt = gatt;
        }

        /** Sends the bytes as notifications of at most 20 bytes each. */
        public void notify(UUID characteristic, byte[] value) {
            BluetoothGattCharacteristic c = mCharacteristics.get(characteristic);
            if (mWritten) {
                mWritten = false;
                latency();
            }
            for (int i = 0; i < value.length && mOpen; i += CHUNK) {
                byte[] chunk = java.util.Arrays.copyOfRange(value, i, Math.min(value.length, i + CHUNK));
                synchronized (c) {
                    c.setValue(chunk);
                    mApp.onCharacteristicChanged(mGatt, c, chunk);
                }
            }
        }

        /** The value the app gets on its next read. */
        public void setValue(UUID characteristic, byte[] value) {
            mCharacteristics.get(characteristic).setValue(value);
        }

        public void drop() {
            if (mOpen) {
                mOpen = false;
                mLinks.remove(this);
                new Handler(Looper.getMainLooper()).post(() -> shadowOf(mGatt).notifyDisconnection(mMac));
            }
        }
    }

    /** Passes every callback on to the app's, and lets the device see writes and reads once the app has them. */
    private final class Wrapper extends BluetoothGattCallback {
        private final Link mLink;

        Wrapper(Link link) {
            mLink = link;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                mLink.mOpen = false;
                mLinks.remove(mLink);
                runLater(() -> onDisconnected(mLink));
                // the stack reports the link down later, never inside the app's disconnect()
                new Handler(Looper.getMainLooper()).post(() -> mLink.mApp.onConnectionStateChange(gatt, status, newState));
                return;
            }
            mLink.mApp.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            mLink.mApp.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
            byte[] value = c.getValue() == null ? new byte[0] : c.getValue().clone();
            UUID uuid = c.getUuid();
            if (answersAtOnce(uuid)) {
                onWrite(mLink, uuid, value);
                mLink.mApp.onCharacteristicWrite(gatt, c, status);
                return;
            }
            mLink.mApp.onCharacteristicWrite(gatt, c, status);
            runLater(() -> {
                mLink.mWritten = true;
                onWrite(mLink, uuid, value);
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic c, byte[] value, int status) {
            mLink.mApp.onCharacteristicRead(gatt, c, value, status);
            runLater(() -> onRead(mLink, c.getUuid()));
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
            mLink.mApp.onCharacteristicRead(gatt, c, status);
            runLater(() -> onRead(mLink, c.getUuid()));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // answered a connection interval later, as a device does: some clients (the Nordic DFU library) start
            // waiting only after the write call returns, so the answer also waits until the caller has got there
            Thread caller = Thread.currentThread();
            runLater(() -> {
                latency();
                for (int i = 1; i < 64 && caller.getState() == Thread.State.RUNNABLE; i++) {
                    latency(); // about a second in all at most
                }
                mLink.mApp.onDescriptorWrite(gatt, descriptor, status);
            });
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status, byte[] value) {
            mLink.mApp.onDescriptorRead(gatt, descriptor, status, value);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            mLink.mApp.onDescriptorRead(gatt, descriptor, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            mLink.mApp.onMtuChanged(gatt, mtu, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            mLink.mApp.onReadRemoteRssi(gatt, rssi, status);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            mLink.mApp.onReliableWriteCompleted(gatt, status);
        }

        @Override
        public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            mLink.mApp.onPhyUpdate(gatt, txPhy, rxPhy, status);
        }

        @Override
        public void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            mLink.mApp.onPhyRead(gatt, txPhy, rxPhy, status);
        }

        @Override
        public void onServiceChanged(BluetoothGatt gatt) {
            mLink.mApp.onServiceChanged(gatt);
        }
    }
}
