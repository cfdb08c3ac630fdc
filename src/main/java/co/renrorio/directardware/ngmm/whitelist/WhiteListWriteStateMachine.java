package co.renrorio.directardware.ngmm.whitelist;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.ngmm.NgmmStateMachine;
import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;
import co.renrorio.directardware.packet.XklResponseStatus;

import com.polidea.rxandroidble.RxBleConnection;

import java.util.concurrent.TimeUnit;

/**
 * Writes one whitelist change (name, delete, make primary) and emits null once the device answers
 * WHITELIST_ACK with a success status; any other status fails.
 */
public class WhiteListWriteStateMachine extends NgmmStateMachine<Void, WhiteListWriteStateMachine.State> {

    private final XklPacket mPacket;

    public WhiteListWriteStateMachine(XklPacket packet, RxBleConnection connection, long timeout, TimeUnit timeoutUnit) {
        super(connection, timeout, timeoutUnit);
        mPacket = packet;
    }

    @Override
    protected void start() {
        states(State.values());
        writePacket(mPacket);
    }

    @Override
    protected void processPacket(XklPacketDecoder packetDecoder) throws XklPacketException {
        if (packetDecoder.readResponseType() != XklPacketType.WHITELIST_ACK) {
            return;
        }

        if (packetDecoder.readResponseStatus() != XklResponseStatus.SUCCESS) {
            finishWithError("The device refused the whitelist change.");
            return;
        }

        transitionTo(State.ACK_RECEIVED);
        if (isFinished()) {
            return;
        }
        finishWithResult(null);
    }

    public enum State {
        START, ACK_RECEIVED
    }
}
