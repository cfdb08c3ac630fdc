package co.renrorio.directardware.ngmm.flashing;

import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketType;

/**
 * FLASH_EXECUTE followed by 0x00 (do not keep the existing log); the device then asks for data
 * with FLASH_REQUEST_MORE_DATA.
 */
public class FlashExecuteRequest {

    private final XklPacket mPacket;

    public FlashExecuteRequest() {
        mPacket = XklPacket.encoder()
                .writeType(XklPacketType.FLASH_EXECUTE)
                .writeRaw((byte) 0x00)
                .encode();
    }

    public XklPacket getPacket() {
        return mPacket;
    }
}
