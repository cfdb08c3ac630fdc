/*
 * Builds the packet that asks a device for its whitelist entries. Without arguments the packet
 * holds only the two-byte read type. With a start slot and an amount, each is appended as a single
 * byte after the type.
 */
package co.renrorio.directardware.ngmm.whitelist;

import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketType;

import com.google.common.base.Preconditions;

public class TrustedPhoneListRequest {

    private XklPacket mPacket;

    public TrustedPhoneListRequest() {
        mPacket = XklPacket.encoder()
                .writeType(XklPacketType.WHITELIST_READS)
                .encode();
    }

    public TrustedPhoneListRequest(int startIndex, int amount) {
        // Both the start slot and the amount must lie in 0..16, so the one-byte cast never loses
        // bits; an amount of 16 is accepted.
        TrustedDevice.checkIndex("start", startIndex);
        TrustedDevice.checkIndex("end", amount);

        mPacket = XklPacket.encoder()
                .writeType(XklPacketType.WHITELIST_READS)
                .writeRaw((byte) (startIndex & 0xFF))
                .writeRaw((byte) (amount & 0xFF))
                .encode();
    }

    private void checkIndex(String position, int index) {
        Preconditions.checkArgument(index >= 0 && index <= TrustedDevices.DEVICE_WHITELIST_SIZE,
                "Index [%s] must be between 0 and 16 inclusively, got [%s].", position, index);
    }

    public XklPacket getPacket() {
        return mPacket;
    }
}
