package co.renrorio.directardware.ngmm.nvfs;

import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketType;

/**
 * NVFS_WR followed by the variable name (ASCII, 0-terminated), then the value with a two-byte
 * length.
 */
public class NvfsWriteRequest {

    private final XklPacket mPacket;

    public NvfsWriteRequest(String variableName, byte[] payload) {
        mPacket = XklPacket.encoder()
                .writeType(XklPacketType.NVFS_WR)
                .writeString(variableName)
                .writeData(payload)
                .encode();
    }

    public XklPacket getPacket() {
        return mPacket;
    }
}
