/*
 * Drives the firmware flashing handshake over a BLE connection: reset the CPU, open flashing,
 * execute, stream the firmware, then reset again and finish. Each incoming response packet is
 * dispatched by its type, and for resets also by the current state, to a handler. That handler
 * moves to the next state and writes the next request. Progress events from the radio operation
 * are re-emitted by this machine. The connection is asked for high priority at start, and tearDown
 * asks for balanced priority.
 */
package co.renrorio.directardware.ngmm.flashing;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.helper.BleConnections;
import co.renrorio.directardware.ngmm.NgmmStateMachine;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;

import com.google.common.base.Stopwatch;
import com.polidea.rxandroidble.RxBleConnection;

import java.util.concurrent.TimeUnit;

public class FlashFirmwareStateMachine extends NgmmStateMachine<FlashFirmwareProgressEvent, FlashFirmwareStateMachine.FlashFirmwareState> {

    private Stopwatch mStopwatch;
    private FirmwareBlob mFirmwareBlob;


    public FlashFirmwareStateMachine(FirmwareBlob firmwareBlob, RxBleConnection bleConnexion, long timeout, TimeUnit timeUnit) {
        super(bleConnexion, timeout, timeUnit);
        this.mFirmwareBlob = firmwareBlob;
    }

    @Override
    protected void start() {
        states(FlashFirmwareState.values());

        // Read only when the final reset completes, to log the total duration.
        mStopwatch = Stopwatch.createStarted();
        requestHighPriority();
        writePacket(new FlashResetCpuRequest().getPacket());
    }

    private void requestHighPriority() {
        BleConnections.requestHighPriority(getBleConnection());
        pauseThread(150);
    }

    private void pauseThread(long ms) {
        try {
            // An interrupt ends the pause early and is otherwise ignored.
            Thread.sleep(ms);
        } catch (InterruptedException ignored) {
        }
    }

    @Override
    protected void processPacket(XklPacketDecoder xklPacketDecoder) throws XklPacketException {
        XklPacketType packetType = xklPacketDecoder.readResponseType();
        // RESET_CPU_DONE arrives twice in a run, and the current state tells the first reset
        // (START) from the last one (FLASH_COMPLETE). A packet type or state that matches no
        // branch is ignored.
        if (packetType == XklPacketType.RESET_CPU_DONE && getCurrentState() == FlashFirmwareState.START) {
            processStartResetDone();
        } else if (packetType == XklPacketType.FLASH_OPEN_AKN) {
            processFlashOpenAck();
        } else if (packetType == XklPacketType.FLASH_REQUEST_MORE_DATA) {
            processFlashProgress();
        } else if (packetType == XklPacketType.FLASH_MORE_DATA_DONE_ACK) {
            processFlashProgressDone();
        } else if (packetType == XklPacketType.FLASH_BOOT_FLASHING_COMPLETE) {
            processFlashComplete();
        } else if (packetType == XklPacketType.RESET_CPU_DONE && getCurrentState() == FlashFirmwareState.FLASH_COMPLETE) {
            processFlashResetDone();
        }
    }


    private void processStartResetDone() {
        transitionTo(FlashFirmwareState.START_RESET_DONE);
        // Each handler checks isFinished after its transition, so nothing more is written once the
        // machine has ended.
        if (isFinished()) {
            return;
        }
        writePacket(new FlashOpenRequest().getPacket());
    }

    private void processFlashOpenAck() {
        transitionTo(FlashFirmwareState.FLASH_ACK_RECEIVED);
        if (isFinished()) {
            return;
        }
        pauseThread(300);
        writePacket(new FlashExecuteRequest().getPacket());
    }

    private void processFlashProgress() {
        // More-data requests that arrive after the done acknowledgement are dropped, so the
        // firmware is not uploaded again.
        if (getCurrentState() == FlashFirmwareState.FLASH_PROGRESS_DONE) {
            return;
        }
        transitionTo(FlashFirmwareState.FLASH_PROGRESS);
        if (isFinished()) {
            return;
        }
        uploadFirmware();
    }

    private void uploadFirmware() {
        // Queues one radio operation for the whole blob on the connection. Each progress event is
        // emitted, errors go to onError, and completion sends a chunk confirmation request.
        getWriteCharacteristic()
                .flatMap(writeCharacteristic -> getBleConnection().queue(new FlashFirmwareRadioOperation(writeCharacteristic, mFirmwareBlob)))
                .subscribe(event -> emitEvent(event), e -> onError(e), () -> writePacket(new FlashWriteChunkConfirmationRequest(1).getPacket()));
    }

    private void processFlashProgressDone() {
        transitionTo(FlashFirmwareState.FLASH_PROGRESS_DONE);
    }

    private void processFlashComplete() {
        transitionTo(FlashFirmwareState.FLASH_COMPLETE);
        if (isFinished()) {
            return;
        }
        writePacket(new FlashResetCpuRequest().getPacket());
    }

    private void processFlashResetDone() {
        transitionTo(FlashFirmwareState.FLASH_COMPLETE_RESET_DONE);
        if (isFinished()) {
            return;
        }
        // Ends the machine with a null result, and the elapsed time is logged afterwards.
        finishWithResult(null);
        timber().i("Took [%d ms] to execute.", mStopwatch.elapsed(TimeUnit.MILLISECONDS));
    }

    @Override
    protected void tearDown() {
        try {
            BleConnections.requestBalancedPriority(getBleConnection());
        } catch (Throwable t) {
            // Swallow the exception if cannot request balanced priority. Best effort thing.
        }

        super.tearDown();
    }

    /**
     * Constants follow the order of the protocol, and start registers all of them as the machine's
     * states.
     */
    public enum FlashFirmwareState {
        START,
        START_RESET_DONE,
        FLASH_ACK_RECEIVED,
        FLASH_PROGRESS,
        FLASH_PROGRESS_DONE,
        FLASH_COMPLETE,
        FLASH_COMPLETE_RESET_DONE
    }

}
