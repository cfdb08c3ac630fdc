package co.renrorio.directardware.ngmm.utility;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.ngmm.NgmmStateMachine;
import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;

import com.polidea.rxandroidble.RxBleConnection;

/**
 * Writes HARD_RESET and emits true once the device acknowledges it with HARD_RESET, before it resets.
 */
public class HardResetMachine extends NgmmStateMachine<Boolean, HardResetMachine.State> {

    public HardResetMachine(RxBleConnection connection) {
        super(connection);
    }

    @Override
    protected void start() {
        states(State.values());
        writePacket(XklPacket.encoder().writeType(XklPacketType.HARD_RESET).encode());
    }

    @Override
    protected void processPacket(XklPacketDecoder packetDecoder) throws XklPacketException {
        if (packetDecoder.readResponseType() != XklPacketType.HARD_RESET) {
            return;
        }

        transitionTo(State.RESPONSE_RECEIVED);
        if (isFinished()) {
            return;
        }
        finishWithResult(true);
    }

    public enum State {
        START, RESPONSE_RECEIVED
    }
}
