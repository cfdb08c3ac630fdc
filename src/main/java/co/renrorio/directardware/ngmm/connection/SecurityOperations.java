/*
 * Covers three security steps for one device: sending the allow-user-pairing packet, running the
 * challenge and pairing state machines, and asking Android to bond with the device. Bonding calls
 * createBond and then watches bond-state broadcasts for this device's MAC address reaching BONDED,
 * timing out after 5 seconds on the inherited timeout scheduler. Any error along the bonding path
 * becomes false rather than an error. Pairing passes the session key produced by the pairing state
 * machine into the challenge, and emits that key only after the challenge authorizes it.
 */
package co.renrorio.directardware.ngmm.connection;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import co.renrorio.directardware.ble.BondEvent;
import co.renrorio.directardware.ble.BondState;
import co.renrorio.directardware.ble.BroadcastReceiverObservable;
import co.renrorio.directardware.ble.IntentToBleBondEvent;
import co.renrorio.directardware.exception.security.SecurityUnauthorizedException;
import co.renrorio.directardware.ngmm.security.PhoneId;
import co.renrorio.directardware.ngmm.security.SecurityChallengeStateMachine;
import co.renrorio.directardware.ngmm.security.SecurityPairingStateMachine;
import co.renrorio.directardware.ngmm.security.SessionKeyProvider;
import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketType;

import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.RxBleDevice;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Single;

import timber.log.Timber;

public class SecurityOperations extends AbstractNgmmDeviceOperations {

    /**
     * A stream of bond-state-change intents. The package constructor supplies a
     * BroadcastReceiverObservable for ACTION_BOND_STATE_CHANGED. The other constructor accepts any
     * stream, so the stream can be replaced together with the timeout scheduler.
     */
    private final Observable<Intent> mBroadcastReceiver;

    /* package */ SecurityOperations(Context context, RxBleDevice device, RxBleConnection connection) {
        this(context, device, connection, null, new BroadcastReceiverObservable(context, BluetoothDevice.ACTION_BOND_STATE_CHANGED));
    }

    /* package */ SecurityOperations(Context context,
                                     RxBleDevice device,
                                     RxBleConnection connection,
                                     Scheduler timeoutScheduler,
                                     Observable<Intent> broadcastReceiver) {
        super(context, device, connection, timeoutScheduler);

        mBroadcastReceiver = broadcastReceiver;
    }

    /**
     * The packet is written to the control-to characteristic with no response, and the call
     * completes once the write finishes.
     */
    public Completable allowUserPairing() {
        byte[] payload = XklPacket.encoder()
                .writeType(XklPacketType.ALLOW_USER_PAIRING)
                .encode()
                .getPayload();

        return NgmmPacketWriter.write(getConnection(), payload);
    }

    /**
     * This sends the same packet as allowUserPairing, but as an Observable that completes without
     * emitting any item.
     */
    public Observable<Void> allowUserPairingObservable() {
        byte[] payload = XklPacket.encoder()
                .writeType(XklPacketType.ALLOW_USER_PAIRING)
                .encode()
                .getPayload();

        return NgmmPacketWriter.write(getConnection(), payload).toObservable();
    }

    public Observable<Boolean> authorize(PhoneId phoneId, SessionKeyProvider sessionKeyProvider) {
        return toObservable(new SecurityChallengeStateMachine(phoneId, sessionKeyProvider, getConnection()));
    }

    /**
     * The checks run in order. Below API 19 the result is false at once. A device that is already
     * bonded gives true at once, without listening for any broadcast.
     */
    public Single<Boolean> bond() {
        if (Build.VERSION.SDK_INT < 19) {
            Timber.d("This phone does not support programmatic bond, finishing right away.");

            return Single.just(false);
        }

        BluetoothDevice bluetoothDevice = getDevice().getBluetoothDevice();
        if (bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
            Timber.d("Device is already bonded with Android, finishing right away");

            return Single.just(true);
        }

        return startBonding().flatMap(this::waitForBonded)
                             .onErrorResumeNext(error -> {
                                 Timber.d(error, "Bonding did not complete successfully.");

                                 return Single.just(false);
                             });
    }

    private Single<Boolean> startBonding() {
        // fromCallable delays the createBond call until subscription. The boolean it returns says
        // whether Android started bonding, not whether bonding finished.
        return Single.fromCallable(() -> getDevice().getBluetoothDevice().createBond());
    }

    private Single<Boolean> waitForBonded(boolean bonded) {
        if (!bonded) {
            Timber.d("The Android BLE notified us that create bond failed.");

            return Single.just(false);
        }

        // Intents for other devices, or with states other than BONDED, are dropped, and take(1)
        // ends the stream at the first match. If no match arrives within 5 seconds, the timeout
        // error reaches the onErrorResumeNext in bond() and becomes false.
        return mBroadcastReceiver.compose(new IntentToBleBondEvent())
                .filter(this::isBonded)
                .map(event -> true)
                .take(1)
                .toSingle()
                .timeout(5, TimeUnit.SECONDS, getTimeoutScheduler());
    }

    private boolean isBonded(BondEvent event) {
        return getDevice().getMacAddress().equals(event.getDeviceAddress()) && event.getState() == BondState.BONDED;
    }

    /**
     * Each session key gets a SessionKeyProvider that returns a fresh copy of the key, so the
     * challenge works on its own array and the key emitted to the caller is left untouched. A
     * false authorization result becomes a SecurityUnauthorizedException.
     */
    public Observable<byte[]> pair(PhoneId phoneId) {
        return toObservable(new SecurityPairingStateMachine(getConnection()))
                .flatMap(sessionKey ->
                        authorize(phoneId, () -> Arrays.copyOf(sessionKey, sessionKey.length)).flatMap(authorized -> {
                            if (authorized) {
                                return Observable.just(sessionKey);
                            } else {
                                return Observable.error(new SecurityUnauthorizedException());
                            }
                        })
                );
    }

}
