/*
 * Runs utility commands on a device. A forced disconnect is written directly to the connection.
 * Hard reset, ping, general info and kit-id queries each run as a state machine through the
 * inherited toObservable, and some pass an explicit timeout. Each command handles errors
 * differently: hard reset turns a state-machine timeout into false, ping maps a BLE disconnection
 * to InstallerNotAllowedException, the kit-id query turns any error into an absent Optional, and
 * general info passes errors through unchanged.
 */
package co.renrorio.directardware.ngmm.connection;

import android.content.Context;

import co.renrorio.directardware.exception.NgmmStateMachineTimeoutException;
import co.renrorio.directardware.exception.installer.InstallerNotAllowedException;
import co.renrorio.directardware.ngmm.NgmmCharacteristics;
import co.renrorio.directardware.ngmm.utility.GeneralInfoResponse;
import co.renrorio.directardware.ngmm.utility.GeneralInfoStateMachine;
import co.renrorio.directardware.ngmm.utility.GetXpressKitIdStateMachine;
import co.renrorio.directardware.ngmm.utility.HardResetMachine;
import co.renrorio.directardware.ngmm.utility.PingStateMachine;
import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketType;

import com.google.common.base.Optional;
import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.RxBleDevice;
import com.polidea.rxandroidble.exceptions.BleDisconnectedException;

import java.util.concurrent.TimeUnit;

import rx.Observable;

import timber.log.Timber;

public class UtilityOperations extends AbstractNgmmDeviceOperations {

    /**
     * Hard reset gets 15 seconds, which is longer than the 10 seconds used for ping and the kit-id
     * query.
     */
    protected static final long HARD_RESET_TIMEOUT_IN_SECONDS = 15;
    protected static final long UTILITY_TIMEOUT_IN_SECONDS = 10;

    /* package */ UtilityOperations(Context context, RxBleDevice device, RxBleConnection connection) {
        super(context, device, connection);
    }

    /**
     * The packet is written straight to the control-to characteristic through RxBleConnection, not
     * through NgmmPacketWriter, so no write type is set here. Each written value is mapped to null
     * so that the stream emits Void.
     */
    public Observable<Void> disconnect() {
        byte[] payload = XklPacket.encoder()
                .writeType(XklPacketType.FORCE_DISCONNECT)
                .encode()
                .getPayload();

        return getConnection()
                .writeCharacteristic(NgmmCharacteristics.CONTROL_TO, payload)
                .doOnSubscribe(() -> Timber.d("About to send disconnection request to device."))
                .map(bytes -> null);
    }

    /**
     * Only an NgmmStateMachineTimeoutException becomes false. Any other error, such as a
     * disconnect, still reaches the subscriber.
     */
    public Observable<Boolean> hardReset() {
        return toObservable(new HardResetMachine(getConnection()), HARD_RESET_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .onErrorResumeNext(error -> {
                    if (error instanceof NgmmStateMachineTimeoutException) {
                        Timber.d("We never received hard reset acknowledgement packet, assuming it failed.");

                        return Observable.just(false);
                    } else {
                        return Observable.error(error);
                    }
                });
    }

    public Observable<Boolean> ping() {
        return toObservable(new PingStateMachine(getConnection()), UTILITY_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .onErrorResumeNext(this::transformPingException);
    }

    public Observable<GeneralInfoResponse> generalInfo() {
        return toObservable(new GeneralInfoStateMachine(getConnection()));
    }

    /**
     * Any error is logged and replaced with one absent value, so the stream ends normally and
     * callers cannot tell a device error from a timeout.
     */
    public Observable<Optional<byte[]>> xpressKitId() {
        return toObservable(new GetXpressKitIdStateMachine(getConnection()), UTILITY_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .onErrorReturn(error -> {
                    Timber.e(error, "An error occurred while retrieving XpressKit id from device.");

                    return Optional.absent();
                });
    }

    /**
     * Errors other than a disconnection are passed on unchanged.
     */
    private Observable<Boolean> transformPingException(Throwable error) {
        // A disconnection during ping is reported as the installer not being allowed.
        if (error instanceof BleDisconnectedException) {
            return Observable.error(new InstallerNotAllowedException());
        } else {
            return Observable.error(error);
        }
    }

}
