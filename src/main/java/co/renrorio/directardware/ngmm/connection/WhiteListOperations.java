package co.renrorio.directardware.ngmm.connection;

import android.content.Context;

import co.renrorio.directardware.ngmm.whitelist.TrustedDevice;
import co.renrorio.directardware.ngmm.whitelist.TrustedDevices;
import co.renrorio.directardware.ngmm.whitelist.TrustedPhoneListRequest;
import co.renrorio.directardware.ngmm.whitelist.TrustedPhoneNameRequest;
import co.renrorio.directardware.ngmm.whitelist.WhiteListReadStateMachine;
import co.renrorio.directardware.ngmm.whitelist.WhiteListWriteStateMachine;
import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketType;

import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.RxBleDevice;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Completable;
import rx.Observable;
import rx.Single;

/**
 * Phones and remotes the module trusts. Deleting and making primary write
 * [index][type: 0 phone, 1 remote] after WHITELIST_DELETE or WHITELIST_MAKE_PRIMARY.
 */
public class WhiteListOperations extends AbstractNgmmDeviceOperations {

    /* package */ WhiteListOperations(Context context, RxBleDevice device, RxBleConnection connection) {
        super(context, device, connection);
    }

    public Single<TrustedDevices> pairedPhones() {
        return paired(TrustedDevice.Type.PHONE);
    }

    public Single<TrustedDevices> pairedRemotes() {
        return paired(TrustedDevice.Type.REMOTE);
    }

    /**
     * Emits nothing when no phone sits at the index.
     */
    public Observable<TrustedDevice> pairedPhone(int index) {
        return read(new TrustedPhoneListRequest(index, 1))
                .flatMap(Observable::from)
                .filter(device -> device.getType() == TrustedDevice.Type.PHONE && device.getIndex() == index);
    }

    public Completable namePhone(int index, String name) {
        return write(new TrustedPhoneNameRequest(index, name).getPacket());
    }

    public Completable deletePhone(int index) {
        return write(rowRequest(XklPacketType.WHITELIST_DELETE, index, TrustedDevice.Type.PHONE));
    }

    public Completable deleteRemote(int index) {
        return write(rowRequest(XklPacketType.WHITELIST_DELETE, index, TrustedDevice.Type.REMOTE));
    }

    public Completable makePhonePrimary(int index) {
        return write(rowRequest(XklPacketType.WHITELIST_MAKE_PRIMARY, index, TrustedDevice.Type.PHONE));
    }

    public Completable makeRemotePrimary(int index) {
        return write(rowRequest(XklPacketType.WHITELIST_MAKE_PRIMARY, index, TrustedDevice.Type.REMOTE));
    }

    private Single<TrustedDevices> paired(TrustedDevice.Type type) {
        return read(new TrustedPhoneListRequest())
                .map(devices -> {
                    TrustedDevices.Builder builder = TrustedDevices.builder();
                    for (TrustedDevice device : devices) {
                        if (device.getType() == type) {
                            builder.add(device);
                        }
                    }
                    return builder.build();
                })
                .toSingle();
    }

    private Observable<List<TrustedDevice>> read(TrustedPhoneListRequest request) {
        return toObservable(new WhiteListReadStateMachine(request, getConnection(), DEFAULT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS));
    }

    private Completable write(XklPacket packet) {
        return toObservable(new WhiteListWriteStateMachine(packet, getConnection(), DEFAULT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS))
                .toCompletable();
    }

    private static XklPacket rowRequest(XklPacketType type, int index, TrustedDevice.Type deviceType) {
        return XklPacket.encoder()
                .writeType(type)
                .writeRaw((byte) TrustedDevice.checkIndex(index))
                .writeRaw((byte) deviceType.ordinal())
                .encode();
    }
}
