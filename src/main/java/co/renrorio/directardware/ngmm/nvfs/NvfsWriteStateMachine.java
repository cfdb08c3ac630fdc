package co.renrorio.directardware.ngmm.nvfs;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;

import com.polidea.rxandroidble.RxBleConnection;

import java.util.concurrent.TimeUnit;

/**
 * Emits null once the device confirms the write.
 */
public class NvfsWriteStateMachine extends NvfsStateMachine<Void, NvfsWriteStateMachine.NvfsWriteState> {

    private final NvfsWriteRequest mWriteRequest;

    public NvfsWriteStateMachine(NvfsWriteRequest writeRequest, RxBleConnection connection, long timeout, TimeUnit timeoutUnit) {
        super(connection, timeout, timeoutUnit);
        mWriteRequest = writeRequest;
    }

    @Override
    protected void start() {
        states(NvfsWriteState.values());
        writePacket(mWriteRequest.getPacket());
    }

    @Override
    protected void processPacket(XklPacketDecoder packetDecoder) throws XklPacketException {
        XklPacketType packetType = packetDecoder.readResponseType();

        if (packetType == XklPacketType.NVFS_WR_ERROR) {
            finishWithError("The device responded with an NVFS write error packet.");
        } else if (packetType == XklPacketType.NVFS_WR_AKN) {
            processAckReceived(NvfsWriteState.ACK_RECEIVED, packetDecoder);
        } else if (packetType == XklPacketType.NVFS_WR_COMPLETE) {
            processCompleteReceived(NvfsWriteState.COMPLETE_RECEIVED, packetDecoder);
            if (isFinished()) {
                return;
            }
            finishWithResult(null);
        }
    }

    public enum NvfsWriteState {
        START, ACK_RECEIVED, COMPLETE_RECEIVED
    }
}
