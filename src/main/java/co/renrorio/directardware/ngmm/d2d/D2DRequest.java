package co.renrorio.directardware.ngmm.d2d;

import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketType;
import co.renrorio.directardware.protocol.d2d.D2DMessageType;

/**
 * D2D_FORWARD followed by the message id byte.
 */
public class D2DRequest {

    private final D2DMessageType mType;
    private final XklPacket mPacket;

    public D2DRequest(D2DMessageType type) {
        mType = type;
        mPacket = XklPacket.encoder()
                .writeType(XklPacketType.D2D_FORWARD)
                .writeRaw((byte) type.getId())
                .encode();
    }

    public XklPacket getPacket() {
        return mPacket;
    }

    @Override
    public String toString() {
        return String.valueOf(mType);
    }
}
