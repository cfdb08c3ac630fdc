package co.renrorio.directardware.ngmm.nvfs;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.ngmm.NgmmStateMachine;
import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;

import com.polidea.rxandroidble.RxBleConnection;

import java.util.concurrent.TimeUnit;

/**
 * Reads the module's trust value, which the server signs to authorise a protected write: NVFS_TRUST
 * with no body, answered by NVFS_TRUST_COMPLETE whose whole body is the value.
 */
public class NvfsTrustStateMachine extends NgmmStateMachine<byte[], NvfsTrustStateMachine.NvfsTrustState> {

    public NvfsTrustStateMachine(RxBleConnection connection, long timeout, TimeUnit timeoutUnit) {
        super(connection, timeout, timeoutUnit);
    }

    @Override
    protected void start() {
        states(NvfsTrustState.values());
        writePacket(XklPacket.encoder().writeType(XklPacketType.NVFS_TRUST).encode());
    }

    @Override
    protected void processPacket(XklPacketDecoder packetDecoder) throws XklPacketException {
        XklPacketType packetType = packetDecoder.readResponseType();

        if (packetType == XklPacketType.NVFS_TRUST_ERROR) {
            finishWithError("The device responded with an NVFS trust error packet.");
        } else if (packetType == XklPacketType.NVFS_TRUST_COMPLETE) {
            transitionTo(NvfsTrustState.COMPLETE_RECEIVED);
            if (isFinished()) {
                return;
            }
            finishWithResult(packetDecoder.cloneBytes());
        }
    }

    public enum NvfsTrustState {
        START, COMPLETE_RECEIVED
    }
}
