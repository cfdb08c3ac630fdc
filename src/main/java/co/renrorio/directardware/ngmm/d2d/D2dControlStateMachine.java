package co.renrorio.directardware.ngmm.d2d;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.ngmm.NgmmStateMachine;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;

import com.polidea.rxandroidble.RxBleConnection;

import java.util.concurrent.TimeUnit;

/**
 * Writes a D2D control message and emits true once the device acknowledges the forward
 * (D2D_FORWARD_AKN).
 */
public class D2dControlStateMachine extends NgmmStateMachine<Boolean, D2dControlStateMachine.D2dControlState> {

    private final D2DRequest mRequest;

    public D2dControlStateMachine(D2DRequest request, RxBleConnection connection, long timeout, TimeUnit timeoutUnit) {
        super(connection, timeout, timeoutUnit);
        mRequest = request;
    }

    @Override
    protected void start() {
        states(D2dControlState.values());
        writePacket(mRequest.getPacket());
    }

    @Override
    protected void processPacket(XklPacketDecoder packetDecoder) throws XklPacketException {
        if (packetDecoder.readResponseType() != XklPacketType.D2D_FORWARD_AKN) {
            return;
        }

        transitionTo(D2dControlState.ACK_RECEIVED);
        if (isFinished()) {
            return;
        }
        finishWithResult(true);
    }

    public enum D2dControlState {
        START, ACK_RECEIVED
    }
}
