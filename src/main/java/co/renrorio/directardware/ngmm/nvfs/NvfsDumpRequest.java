/*
 * Builds, once at construction, a FLASH_OPEN packet carrying the fixed four-byte raw payload from
 * generatePayload, and hands out that same packet from getPacket.
 */
package co.renrorio.directardware.ngmm.nvfs;

import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketType;

public class NvfsDumpRequest {

    private XklPacket mPacket;

    public NvfsDumpRequest() {
        mPacket = XklPacket
                .encoder()
                .writeType(XklPacketType.FLASH_OPEN)
                .writeRaw(generatePayload())
                .encode();
    }

    public XklPacket getPacket() {
        return mPacket;
    }

    private byte[] generatePayload() {
        return new byte[]{3, -24, 0, 0};
    }
}
