package co.renrorio.directardware.ngmm.flashing;

import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketType;

import com.google.common.base.Charsets;

/**
 * One Intel-HEX record: FLASH_SUPPLY_MORE_DATA followed by the record text as written in the file
 * (ASCII, starting with ':'), with a two-byte length.
 */
public class FlashWriteChunkRequest {

    private final XklPacket mPacket;

    public FlashWriteChunkRequest(String hexLine) {
        mPacket = XklPacket.encoder()
                .writeType(XklPacketType.FLASH_SUPPLY_MORE_DATA)
                .writeData(hexLine.getBytes(Charsets.US_ASCII))
                .encode();
    }

    public XklPacket getPacket() {
        return mPacket;
    }
}
