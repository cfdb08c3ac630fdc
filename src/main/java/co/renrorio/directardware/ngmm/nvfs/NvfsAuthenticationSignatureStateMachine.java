package co.renrorio.directardware.ngmm.nvfs;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;

import com.polidea.rxandroidble.RxBleConnection;

import java.util.concurrent.TimeUnit;

/**
 * Hands the device the signature that authorises the next protected write; emits null once it is
 * accepted.
 */
public class NvfsAuthenticationSignatureStateMachine
        extends NvfsStateMachine<Void, NvfsAuthenticationSignatureStateMachine.NvfsAuthenticationSignatureState> {

    private final NvfsAuthenticationSignatureRequest mRequest;

    public NvfsAuthenticationSignatureStateMachine(NvfsAuthenticationSignatureRequest request, RxBleConnection connection,
            long timeout, TimeUnit timeoutUnit) {
        super(connection, timeout, timeoutUnit);
        mRequest = request;
    }

    @Override
    protected void start() {
        states(NvfsAuthenticationSignatureState.values());
        writePacket(mRequest.getPacket());
    }

    @Override
    protected void processPacket(XklPacketDecoder packetDecoder) throws XklPacketException {
        XklPacketType packetType = packetDecoder.readResponseType();

        if (packetType == XklPacketType.FLASH_NVFS_AUTHSIG_ERROR) {
            finishWithError("The device refused the NVFS authentication signature.");
        } else if (packetType == XklPacketType.FLASH_NVFS_AUTHSIG_AKN) {
            processAckReceived(NvfsAuthenticationSignatureState.ACK_RECEIVED, packetDecoder);
        } else if (packetType == XklPacketType.FLASH_NVFS_AUTHSIG_COMPLETE) {
            processCompleteReceived(NvfsAuthenticationSignatureState.COMPLETE_RECEIVED, packetDecoder);
            if (isFinished()) {
                return;
            }
            finishWithResult(null);
        }
    }

    public enum NvfsAuthenticationSignatureState {
        START, ACK_RECEIVED, COMPLETE_RECEIVED
    }
}
