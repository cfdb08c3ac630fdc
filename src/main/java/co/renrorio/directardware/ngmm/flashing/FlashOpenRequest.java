/*
 * Builds a FLASH_OPEN packet with a fixed four-byte raw payload once, at construction. getPacket
 * returns that same packet each time; the state machine writes it after the first reset.
 */
package co.renrorio.directardware.ngmm.flashing;

import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketType;

public class FlashOpenRequest {

    private XklPacket mPacket;

    public FlashOpenRequest() {
        mPacket = XklPacket.encoder()
                .writeType(XklPacketType.FLASH_OPEN)
                .writeRaw(generatePayload())
                .encode();
    }

    public XklPacket getPacket() {
        return mPacket;
    }

    private byte[] generatePayload() {
        return new byte[]{0x03, (byte) 0xE8, 0x01, 0x01};
    }

}
