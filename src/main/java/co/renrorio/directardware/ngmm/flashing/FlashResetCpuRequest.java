package co.renrorio.directardware.ngmm.flashing;

import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketType;

/**
 * RESET_CPU_REQUEST followed by 0x00; the device answers RESET_CPU_DONE.
 */
public class FlashResetCpuRequest {

    private final XklPacket mPacket;

    public FlashResetCpuRequest() {
        mPacket = XklPacket.encoder()
                .writeType(XklPacketType.RESET_CPU_REQUEST)
                .writeRaw((byte) 0x00)
                .encode();
    }

    public XklPacket getPacket() {
        return mPacket;
    }
}
