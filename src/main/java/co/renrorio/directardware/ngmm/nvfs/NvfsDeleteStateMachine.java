/*
 * Runs an NVFS delete. start writes the prebuilt delete packet, and each decoded response is then
 * classified by type. An acknowledgement advances to ACK_RECEIVED. A completion, or a delete error
 * when errors are ignored, ends the machine successfully with a null result. Without the ignore
 * flag, a delete error packet ends the machine with an error. Response types other than these
 * three are dropped without any change of state.
 */
package co.renrorio.directardware.ngmm.nvfs;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;

import com.polidea.rxandroidble.RxBleConnection;

import java.util.concurrent.TimeUnit;

public class NvfsDeleteStateMachine extends NvfsStateMachine<Void, NvfsDeleteStateMachine.NvfsDeleteState> {

    private NvfsDeleteRequest mDeleteRequest;
    private boolean mIgoreError = false;

    public NvfsDeleteStateMachine(final NvfsDeleteRequest deleteRequest, final RxBleConnection connection, long timeout, TimeUnit timeoutUnit, final boolean ignoreError) {
        super(connection, timeout, timeoutUnit);
        mDeleteRequest = deleteRequest;
        this.mIgoreError = ignoreError;
    }

    @Override
    protected void start() {
        states(NvfsDeleteState.values());
        writePacket(mDeleteRequest.getPacket());
    }

    @Override
    protected void processPacket(final XklPacketDecoder packetDecoder) throws XklPacketException {
        final XklPacketType packetType = packetDecoder.readResponseType();

        // This is checked first so that, without the ignore flag, an error packet never reaches
        // the completion branch below.
        if (packetType == XklPacketType.FLASH_ENTRY_NVFS_DEL_ERROR && !mIgoreError) {
            finishWithError("The device responded with an NVFS delete error packet.");
            return;
        }

        if (packetType == XklPacketType.FLASH_NVFS_DEL_AKN) {
            processAckReceived(NvfsDeleteState.ACK_RECEIVED, packetDecoder);
        } else if (packetType == XklPacketType.FLASH_ENTRY_NVFS_DEL_COMPLETE || (packetType == XklPacketType.FLASH_ENTRY_NVFS_DEL_ERROR && mIgoreError)) {
            processCompleteReceived(packetDecoder);
        }
    }

    private void processCompleteReceived(final XklPacketDecoder packetDecoder) throws XklPacketException {
        processCompleteReceived(NvfsDeleteState.COMPLETE_RECEIVED, packetDecoder);
        // Returns if the inherited completion handling already ended the machine, so it is not
        // finished twice. Otherwise it succeeds with null, the only value a Void result can carry.
        if (isFinished()) {
            return;
        }
        finishWithResult(null);
    }

    public enum NvfsDeleteState {
        START, ACK_RECEIVED, COMPLETE_RECEIVED;
    }
}
