package co.renrorio.directardware.ngmm.utility;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.ngmm.NgmmStateMachine;
import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;

import com.polidea.rxandroidble.RxBleConnection;

/**
 * Writes a packet of one type and emits true once the device answers with the same type.
 */
public abstract class EchoStateMachine extends NgmmStateMachine<Boolean, EchoStateMachine.State> {

    private final XklPacketType mType;

    EchoStateMachine(RxBleConnection connection, XklPacketType type) {
        super(connection);
        mType = type;
    }

    @Override
    protected void start() {
        states(State.values());
        writePacket(XklPacket.encoder().writeType(mType).encode());
    }

    @Override
    protected void processPacket(XklPacketDecoder packetDecoder) throws XklPacketException {
        if (packetDecoder.readResponseType() != mType) {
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
