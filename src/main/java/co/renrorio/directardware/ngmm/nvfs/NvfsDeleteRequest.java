package co.renrorio.directardware.ngmm.nvfs;

import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketType;

/**
 * NVFS_DEL followed by the variable name (ASCII, 0-terminated).
 */
public class NvfsDeleteRequest {

    private final XklPacket mPacket;

    public NvfsDeleteRequest(String variableName) {
        mPacket = XklPacket.encoder()
                .writeType(XklPacketType.NVFS_DEL)
                .writeString(variableName)
                .encode();
    }

    public XklPacket getPacket() {
        return mPacket;
    }
}
