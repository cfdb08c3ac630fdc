package co.renrorio.directardware.ngmm.d2d;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.ngmm.NgmmStateMachine;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;
import co.renrorio.directardware.protocol.d2d.D2DResponseMessageType;

import com.polidea.rxandroidble.RxBleConnection;

import java.util.concurrent.TimeUnit;

/**
 * Writes a D2D request and emits the parameter bytes of the first D2D_RECEIVE whose message id is
 * the expected one. D2D_FORWARD_AKN and other D2D messages (broadcasts) are skipped.
 */
public class D2DRequestStateMachine extends NgmmStateMachine<byte[], D2DRequestStateMachine.D2DRequestState> {

    private final D2DRequest mRequest;
    private final D2DResponseMessageType mExpectedResponse;

    public D2DRequestStateMachine(D2DRequest request, D2DResponseMessageType expectedResponse, RxBleConnection connection,
            long timeout, TimeUnit timeoutUnit) {
        super(connection, timeout, timeoutUnit);
        mRequest = request;
        mExpectedResponse = expectedResponse;
    }

    @Override
    protected void start() {
        states(D2DRequestState.values());
        writePacket(mRequest.getPacket());
    }

    @Override
    protected void processPacket(XklPacketDecoder packetDecoder) throws XklPacketException {
        if (packetDecoder.readResponseType() != XklPacketType.D2D_RECEIVE || packetDecoder.isEmpty()) {
            return;
        }

        if ((packetDecoder.readByte() & 0xFF) != mExpectedResponse.getId()) {
            return;
        }

        transitionTo(D2DRequestState.RESPONSE_RECEIVED);
        if (isFinished()) {
            return;
        }
        finishWithResult(packetDecoder.cloneBytes());
    }

    public enum D2DRequestState {
        START, RESPONSE_RECEIVED
    }
}
