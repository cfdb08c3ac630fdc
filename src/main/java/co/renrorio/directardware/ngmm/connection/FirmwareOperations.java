/*
 * Sends firmware-related commands to the device over its connection. A raw control write asks the
 * device to switch to DFU mode. Flashing a firmware blob and resetting the CPU run through state
 * machines. Each operation returns an Observable.
 */
package co.renrorio.directardware.ngmm.connection;

import android.content.Context;

import co.renrorio.directardware.ngmm.NgmmCharacteristics;
import co.renrorio.directardware.ngmm.flashing.FirmwareBlob;
import co.renrorio.directardware.ngmm.flashing.FlashFirmwareProgressEvent;
import co.renrorio.directardware.ngmm.flashing.FlashFirmwareStateMachine;
import co.renrorio.directardware.ngmm.flashing.FlashResetCpuStateMachine;
import co.renrorio.directardware.packet.XklPacket;

import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.RxBleDevice;

import java.util.concurrent.TimeUnit;

import rx.Observable;

import timber.log.Timber;

public class FirmwareOperations extends AbstractNgmmDeviceOperations {
    /* package */ FirmwareOperations(Context context, RxBleDevice device, RxBleConnection connection) {
        super(context, device, connection);
    }

    /**
     * Change the NGMM to DFU Mode
     *
     * @return True if NGMM Mode changed successfully. Emits an error otherwise
     */
    public Observable<Boolean> bootloaderDfuMode() {
        // The packet is encoded when the method is called, before any subscription; it holds three
        // raw bytes and no writeType call.
        final XklPacket mControlPacket = XklPacket.encoder()
            .writeRaw((byte)0x0b)
            .writeRaw((byte)0x01)
            .writeRaw((byte)0x00)
            .encode();

        // defer makes every subscription perform its own write; the written bytes are mapped to
        // true, and errors are logged and then passed on.
        return Observable.defer(() -> getConnection().writeCharacteristic(
                NgmmCharacteristics.CONTROL_TO,
                mControlPacket.getPayload()
            )
                .doOnNext(bs -> Timber.d("bootloaderDfuMode-Success"))
                .doOnError(e -> Timber.e(e, "bootloaderDfuMode-Error"))
                .map(bs -> true)
        );
    }

    public Observable<FlashFirmwareProgressEvent> flash(FirmwareBlob firmwareBlob, long timeout,
            TimeUnit timeoutUnit) {
        // The caller's timeout is passed only to the state machine; the plain toObservable
        // overload adds no outer timeout.
        return toObservable(new FlashFirmwareStateMachine(firmwareBlob, getConnection(), timeout, timeoutUnit));
    }

    public Observable<Void> resetCpu() {
        // The reset machine gets a fixed 10-second timeout.
        return toObservable(new FlashResetCpuStateMachine(getConnection(), 10, TimeUnit.SECONDS));
    }
}
