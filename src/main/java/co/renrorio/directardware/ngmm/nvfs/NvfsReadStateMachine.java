package co.renrorio.directardware.ngmm.nvfs;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;

import com.polidea.rxandroidble.RxBleConnection;

import java.util.concurrent.TimeUnit;

/**
 * Emits the value of one variable: the whole body of NVFS_RD_COMPLETE.
 */
public class NvfsReadStateMachine extends NvfsStateMachine<byte[], NvfsReadStateMachine.NvfsReadState> {

    private final NvfsReadRequest mReadRequest;

    public NvfsReadStateMachine(NvfsReadRequest readRequest, RxBleConnection connection, long timeout, TimeUnit timeoutUnit) {
        super(connection, timeout, timeoutUnit);
        mReadRequest = readRequest;
    }

    @Override
    protected void start() {
        states(NvfsReadState.values());
        writePacket(mReadRequest.getPacket());
    }

    @Override
    protected void processPacket(XklPacketDecoder packetDecoder) throws XklPacketException {
        XklPacketType packetType = packetDecoder.readResponseType();

        if (packetType == XklPacketType.NVFS_RD_ERROR) {
            finishWithError("The device responded with an NVFS read error packet.");
        } else if (packetType == XklPacketType.NVFS_RD_AKN) {
            processAckReceived(NvfsReadState.ACK_RECEIVED, packetDecoder);
        } else if (packetType == XklPacketType.NVFS_RD_COMPLETE) {
            processCompleteReceived(NvfsReadState.COMPLETE_RECEIVED, packetDecoder);
            if (isFinished()) {
                return;
            }
            finishWithResult(packetDecoder.cloneBytes());
        }
    }

    public enum NvfsReadState {
        START, ACK_RECEIVED, COMPLETE_RECEIVED
    }
}
