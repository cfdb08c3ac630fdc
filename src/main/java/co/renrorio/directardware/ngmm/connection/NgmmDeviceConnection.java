/*
 * Bundles one BLE device and its open RxAndroidBle connection, and builds over them a set of
 * operation objects that all receive the same context, device and connection. Callers reach every
 * protocol area through accessors on this one object. Each object is created once in the
 * constructor, and every later call to an accessor returns that same instance. The class also
 * exposes incoming notifications, either for a single characteristic or for the three incoming
 * channels merged into one byte stream.
 */
package co.renrorio.directardware.ngmm.connection;

import android.content.Context;

import co.renrorio.directardware.ngmm.NgmmCharacteristics;

import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.RxBleDevice;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import rx.Observable;

public class NgmmDeviceConnection {

    /**
     * NgmmPacketWriter uses this limit to choose how a payload is sent: a payload longer than this
     * is sent as a long write in batches of this size, and a payload of this length or less is
     * sent as one characteristic write.
     */
    public static final int MAX_BATCH_SIZE_IN_BYTES = 20;

    private final RxBleConnection mBleConnection;
    private final RxBleDevice mDevice;
    private final BroadcastOperations mBroadcastOperations;
    private final D2dOperations mD2dOperations;
    private final FirmwareOperations mFirmwareOperations;
    private final NvfsOperations mNvfsOperations;
    private final SecurityOperations mSecurityOperations;
    private final SensorOperations mSensorOperations;
    private final UtilityOperations mUtilityOperations;
    private final WhiteListOperations mWhiteListOperations;

    public NgmmDeviceConnection(Context context, RxBleDevice device, RxBleConnection connection) {
        mBleConnection = connection;
        mDevice = device;

        mBroadcastOperations = new BroadcastOperations(context, device, connection);
        mD2dOperations = new D2dOperations(context, device, connection);
        mFirmwareOperations = new FirmwareOperations(context, device, connection);
        mNvfsOperations = new NvfsOperations(context, device, connection);
        mSecurityOperations = new SecurityOperations(context, device, connection);
        mSensorOperations = new SensorOperations(context, device, connection);
        mUtilityOperations = new UtilityOperations(context, device, connection);
        mWhiteListOperations = new WhiteListOperations(context, device, connection);
    }

    public RxBleConnection getRxBleConnection() {
        return mBleConnection;
    }

    public RxBleDevice getRxBleDevice() {
        return mDevice;
    }

    public BroadcastOperations broadcast() {
        return mBroadcastOperations;
    }

    public D2dOperations d2d() {
        return mD2dOperations;
    }

    public FirmwareOperations firmware() {
        return mFirmwareOperations;
    }

    /**
     * setupNotification emits an inner observable once notifications are set up, and flatMap
     * flattens it, so subscribers receive the raw notification values directly.
     */
    public Observable<byte[]> notification(UUID characteristicUuid) {
        return mBleConnection.setupNotification(characteristicUuid)
                .flatMap(observable -> observable);
    }

    public Observable<byte[]> notifications() {
        // Values from the ACK, control and data channels are merged with no tag, so a subscriber
        // cannot tell from a value alone which characteristic sent it; values arrive interleaved
        // as they are received.
        List<Observable<Observable<byte[]>>> observables = Arrays.asList(
                mBleConnection.setupNotification(NgmmCharacteristics.ACK_FROM),
                mBleConnection.setupNotification(NgmmCharacteristics.CONTROL_FROM),
                mBleConnection.setupNotification(NgmmCharacteristics.DATA_FROM)
        );

        return Observable.merge(observables)
                .flatMap(observable -> observable);
    }

    public NvfsOperations nvfs() {
        return mNvfsOperations;
    }

    public SecurityOperations security() {
        return mSecurityOperations;
    }

    public SensorOperations sensors() {
        return mSensorOperations;
    }

    public UtilityOperations utilities() {
        return mUtilityOperations;
    }

    public WhiteListOperations whiteList() {
        return mWhiteListOperations;
    }

}
