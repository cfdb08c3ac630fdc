package co.renrorio.directardware.ngmm.whitelist;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.ngmm.NgmmStateMachine;
import co.renrorio.directardware.ngmm.security.PhoneId;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;

import com.google.common.collect.Lists;
import com.polidea.rxandroidble.RxBleConnection;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Reads whitelist rows (phones and remotes). The answer, WHITELIST_READS_COMPLETE, holds one row
 * after another until the body ends: [index][type: 0 phone, 1 remote][phone id, PhoneId.LENGTH
 * bytes][4 attribute bytes][name, ASCII, 0-terminated].
 */
public class WhiteListReadStateMachine extends NgmmStateMachine<List<TrustedDevice>, WhiteListReadStateMachine.State> {

    private static final int ATTRIBUTES_LENGTH = 4;

    private final TrustedPhoneListRequest mRequest;

    public WhiteListReadStateMachine(TrustedPhoneListRequest request, RxBleConnection connection, long timeout, TimeUnit timeoutUnit) {
        super(connection, timeout, timeoutUnit);
        mRequest = request;
    }

    @Override
    protected void start() {
        states(State.values());
        writePacket(mRequest.getPacket());
    }

    @Override
    protected void processPacket(XklPacketDecoder packetDecoder) throws XklPacketException {
        if (packetDecoder.readResponseType() != XklPacketType.WHITELIST_READS_COMPLETE) {
            return;
        }

        transitionTo(State.ROWS_RECEIVED);
        if (isFinished()) {
            return;
        }

        List<TrustedDevice> devices = Lists.newArrayList();
        while (!packetDecoder.isEmpty()) {
            int index = packetDecoder.readByte() & 0xFF;
            TrustedDevice.Type type = packetDecoder.readByte() == 0 ? TrustedDevice.Type.PHONE : TrustedDevice.Type.REMOTE;
            PhoneId phoneId = new PhoneId(packetDecoder.readBytes(PhoneId.LENGTH));
            byte[] attributes = packetDecoder.readBytes(ATTRIBUTES_LENGTH);
            devices.add(new TrustedDevice(index, type, phoneId, packetDecoder.readString(), attributes));
        }

        finishWithResult(devices);
    }

    public enum State {
        START, ROWS_RECEIVED
    }
}
