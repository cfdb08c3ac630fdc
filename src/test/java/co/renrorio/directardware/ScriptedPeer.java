package co.renrorio.directardware;

import android.bluetooth.BluetoothGattCharacteristic;

import co.renrorio.directardware.ngmm.NgmmCharacteristics;
import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketType;

import com.polidea.rxandroidble.RxBleConnection;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Supplier;

import rx.Completable;
import rx.Observable;
import rx.subjects.ReplaySubject;

/**
 * Test device behind an RxBleConnection: answers each request written on CONTROL_TO with the
 * scripted response packets on CONTROL_FROM, and serves SECURITY_BIDIRECTIONAL reads from a
 * supplier. Queued radio operations (the firmware upload) complete at once.
 */
public final class ScriptedPeer {

    public final List<byte[]> written = new ArrayList<>();
    public final List<XklPacketType> requests = new ArrayList<>();
    private final Map<XklPacketType, Function<byte[], List<byte[]>>> mAnswers = new HashMap<>();
    private final ReplaySubject<byte[]> mControlFrom = ReplaySubject.create();
    private Supplier<byte[]> mSecurityReads = () -> null;

    public static byte[] response(XklPacketType type, int... body) {
        byte[] bytes = new byte[body.length];
        for (int i = 0; i < body.length; i++) bytes[i] = (byte) body[i];
        return XklPacket.encoder()
                .writeRaw((byte) type.getValue()).writeRaw((byte) (type.getValue() >> 8))
                .writeRaw(bytes).encode().getPayload();
    }

    public ScriptedPeer on(XklPacketType request, byte[]... responses) {
        return on(request, payload -> java.util.Arrays.asList(responses));
    }

    public ScriptedPeer on(XklPacketType request, Function<byte[], List<byte[]>> answer) {
        mAnswers.put(request, answer);
        return this;
    }

    /** Each read of SECURITY_BIDIRECTIONAL returns the supplier's value; null never answers. */
    public ScriptedPeer securityReads(Supplier<byte[]> reads) {
        mSecurityReads = reads;
        return this;
    }

    public RxBleConnection connection() {
        return (RxBleConnection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{RxBleConnection.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "setupNotification":
                            return Observable.just(NgmmCharacteristics.CONTROL_FROM.equals(args[0])
                                    ? mControlFrom : Observable.<byte[]>never());
                        case "getCharacteristic":
                            return Observable.just(new BluetoothGattCharacteristic((UUID) args[0], 0, 0));
                        case "writeCharacteristic":
                            return Observable.fromCallable(() -> write(((BluetoothGattCharacteristic) args[0]).getUuid(), (byte[]) args[1]));
                        case "readCharacteristic":
                            return Observable.defer(() -> {
                                byte[] value = mSecurityReads.get();
                                return value == null ? Observable.<byte[]>never() : Observable.just(value);
                            });
                        case "requestConnectionPriority":
                            return Completable.complete();
                        case "queue":
                            return Observable.empty();
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    private synchronized byte[] write(UUID characteristic, byte[] payload) {
        written.add(payload);
        if (NgmmCharacteristics.CONTROL_TO.equals(characteristic)) {
            XklPacketType type = XklPacket.decoder(payload).readRequestType();
            requests.add(type);
            Function<byte[], List<byte[]>> answer = mAnswers.get(type);
            if (answer != null) {
                for (byte[] response : answer.apply(payload)) {
                    mControlFrom.onNext(response);
                }
            }
        }
        return payload;
    }
}
