package co.renrorio.directardware.ngmm.broadcast;

import co.renrorio.directardware.helper.Bytes;
import co.renrorio.directardware.protocol.Protocol;

/**
 * One stored event of the module: its sequence number, the protocol it came from and that
 * protocol's message bytes.
 */
public class BroadcastEvent {

    private final int mSequenceNumber;
    private final Protocol mProtocol;
    private final byte[] mProtocolData;

    public BroadcastEvent(int sequenceNumber, Protocol protocol, byte[] protocolData) {
        mSequenceNumber = sequenceNumber;
        mProtocol = protocol;
        mProtocolData = protocolData;
    }

    public Protocol getProtocol() {
        return mProtocol;
    }

    public byte[] getProtocolData() {
        return mProtocolData;
    }

    @Override
    public String toString() {
        return String.format("#%d %s [%s]", mSequenceNumber, mProtocol, Bytes.bytesToHex(mProtocolData));
    }
}
