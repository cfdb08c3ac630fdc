package co.renrorio.directardware.ngmm.nvfs;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;

import com.google.common.collect.Maps;
import com.polidea.rxandroidble.RxBleConnection;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Reads every variable: FLASH_OPEN_AKN, FLASH_DUMP_BEGIN, one FLASH_DUMP_PROGRESS per variable
 * (name 0-terminated, then the value with a two-byte length), then FLASH_DUMP_COMPLETE or
 * FLASH_HARDWARE_ATTACHED. NVFS_RD_ERROR fails the dump.
 */
public class NvfsDumpStateMachine extends NvfsStateMachine<NvfsDumpResult, NvfsDumpStateMachine.NvfsDumpState> {

    private final NvfsDumpRequest mDumpRequest;
    private Map<String, byte[]> mValues;

    public NvfsDumpStateMachine(NvfsDumpRequest dumpRequest, RxBleConnection connection, long timeout, TimeUnit timeoutUnit) {
        super(connection, timeout, timeoutUnit);
        mDumpRequest = dumpRequest;
    }

    @Override
    protected void start() {
        states(NvfsDumpState.values());
        mValues = Maps.newLinkedHashMap();
        writePacket(mDumpRequest.getPacket());
    }

    @Override
    protected void processPacket(XklPacketDecoder packetDecoder) throws XklPacketException {
        XklPacketType packetType = packetDecoder.readResponseType();

        if (packetType == XklPacketType.NVFS_RD_ERROR) {
            finishWithError("The device responded with an NVFS read error packet while dumping.");
        } else if (packetType == XklPacketType.FLASH_OPEN_AKN) {
            processAckReceived(NvfsDumpState.ACK_RECEIVED, packetDecoder);
        } else if (packetType == XklPacketType.FLASH_DUMP_BEGIN) {
            transitionTo(NvfsDumpState.DUMPING);
        } else if (packetType == XklPacketType.FLASH_DUMP_PROGRESS) {
            processProgress(packetDecoder);
        } else if (packetType == XklPacketType.FLASH_DUMP_COMPLETE || packetType == XklPacketType.FLASH_HARDWARE_ATTACHED) {
            processCompleteReceived(NvfsDumpState.COMPLETE_RECEIVED, packetDecoder);
            if (isFinished()) {
                return;
            }
            finishWithResult(new NvfsDumpResult(mValues));
        }
    }

    private void processProgress(XklPacketDecoder packetDecoder) throws XklPacketException {
        if (getCurrentState() != NvfsDumpState.DUMPING) {
            finishWithError("Received a dump variable before the dump began, currently at [%s].", getCurrentState());
            return;
        }
        String name = packetDecoder.readString();
        mValues.put(name, packetDecoder.readData());
    }

    public enum NvfsDumpState {
        START, ACK_RECEIVED, DUMPING, COMPLETE_RECEIVED
    }
}
