package co.renrorio.directardware.ngmm.nvfs;

import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketType;

/**
 * NVFS_RD followed by the variable name (ASCII, 0-terminated).
 */
public class NvfsReadRequest {

    private final XklPacket mPacket;

    public NvfsReadRequest(String variableName) {
        mPacket = XklPacket.encoder()
                .writeType(XklPacketType.NVFS_RD)
                .writeString(variableName)
                .encode();
    }

    public XklPacket getPacket() {
        return mPacket;
    }
}
