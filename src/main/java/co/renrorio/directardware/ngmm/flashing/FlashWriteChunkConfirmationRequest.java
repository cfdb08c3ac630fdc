package co.renrorio.directardware.ngmm.flashing;

import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketType;

/**
 * FLASH_SUPPLY_MORE_DATA_CONFIRMATION followed by one value byte; the device answers
 * FLASH_MORE_DATA_DONE_ACK.
 */
public class FlashWriteChunkConfirmationRequest {

    private final XklPacket mPacket;

    public FlashWriteChunkConfirmationRequest(int value) {
        mPacket = XklPacket.encoder()
                .writeType(XklPacketType.FLASH_SUPPLY_MORE_DATA_CONFIRMATION)
                .writeRaw((byte) value)
                .encode();
    }

    public XklPacket getPacket() {
        return mPacket;
    }
}
