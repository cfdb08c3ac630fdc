package co.renrorio.directardware.ngmm.utility;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.ngmm.NgmmStateMachine;
import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;

import com.polidea.rxandroidble.RxBleConnection;

/**
 * Writes PING and emits true once the device answers with PING.
 */
public class PingStateMachine extends NgmmStateMachine<Boolean, PingStateMachine.State> {

    public PingStateMachine(RxBleConnection connection) {
        super(connection);
    }

    @Override
    protected void start() {
        states(State.values());
        writePacket(XklPacket.encoder().writeType(XklPacketType.PING).encode());
    }

    @Override
    protected void processPacket(XklPacketDecoder packetDecoder) throws XklPacketException {
        if (packetDecoder.readResponseType() != XklPacketType.PING) {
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
