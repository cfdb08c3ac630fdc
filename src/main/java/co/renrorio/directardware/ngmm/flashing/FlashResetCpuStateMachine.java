package co.renrorio.directardware.ngmm.flashing;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.ngmm.NgmmStateMachine;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;

import com.polidea.rxandroidble.RxBleConnection;

import java.util.concurrent.TimeUnit;

/**
 * Resets the module CPU and emits null once it reports RESET_CPU_DONE.
 */
public class FlashResetCpuStateMachine extends NgmmStateMachine<Void, FlashResetCpuStateMachine.FlashResetCpuState> {

    public FlashResetCpuStateMachine(RxBleConnection connection, long timeout, TimeUnit timeoutUnit) {
        super(connection, timeout, timeoutUnit);
    }

    @Override
    protected void start() {
        states(FlashResetCpuState.values());
        writePacket(new FlashResetCpuRequest().getPacket());
    }

    @Override
    protected void processPacket(XklPacketDecoder packetDecoder) throws XklPacketException {
        if (packetDecoder.readResponseType() != XklPacketType.RESET_CPU_DONE) {
            return;
        }

        transitionTo(FlashResetCpuState.RESET_DONE);
        if (isFinished()) {
            return;
        }
        finishWithResult(null);
    }

    public enum FlashResetCpuState {
        START, RESET_DONE
    }
}
