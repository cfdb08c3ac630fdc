package co.renrorio.directardware.ngmm.utility;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.ngmm.NgmmStateMachine;
import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;

import com.google.common.base.Optional;
import com.polidea.rxandroidble.RxBleConnection;

/**
 * Writes XPRESSKIT_GET; the answer of the same type carries the kit id (firmware id then vehicle id, two bytes each), or nothing when the module has none.
 */
public class GetXpressKitIdStateMachine extends NgmmStateMachine<Optional<byte[]>, GetXpressKitIdStateMachine.State> {

    public GetXpressKitIdStateMachine(RxBleConnection connection) {
        super(connection);
    }

    @Override
    protected void start() {
        states(State.values());
        writePacket(XklPacket.encoder().writeType(XklPacketType.XPRESSKIT_GET).encode());
    }

    @Override
    protected void processPacket(XklPacketDecoder packetDecoder) throws XklPacketException {
        if (packetDecoder.readResponseType() != XklPacketType.XPRESSKIT_GET) {
            return;
        }

        transitionTo(State.RESPONSE_RECEIVED);
        if (isFinished()) {
            return;
        }
        byte[] kitId = packetDecoder.cloneBytes();
        finishWithResult(kitId.length == 0 ? Optional.<byte[]>absent() : Optional.of(kitId));
    }

    public enum State {
        START, RESPONSE_RECEIVED
    }
}
