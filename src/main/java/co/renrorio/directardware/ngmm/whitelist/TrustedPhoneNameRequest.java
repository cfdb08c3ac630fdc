/*
 * Builds the packet that writes a name to one whitelist slot. Its layout is the two-byte type, the
 * slot index as one byte, four zero attribute bytes, then the name as ASCII with no terminator.
 * The name is cut to at most 11 characters before encoding.
 */
package co.renrorio.directardware.ngmm.whitelist;

import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketType;

import com.google.common.base.Charsets;
import com.google.common.base.Preconditions;

import timber.log.Timber;

public class TrustedPhoneNameRequest {

    private static final byte[] DEFAULT_ATTRIBUTES = new byte[]{0, 0, 0, 0};
    private static final int MAX_NAME_LENGTH = 11;

    private XklPacket mPacket;

    public TrustedPhoneNameRequest(int index, String name) {
        TrustedDevice.checkIndex(index);
        Preconditions.checkNotNull(name, "Name must be set.");

        // Characters outside ASCII become the charset's replacement byte, '?', through
        // String.getBytes.
        mPacket = XklPacket.encoder()
                .writeType(XklPacketType.WHITELIST_NAME1)
                .writeRaw((byte) (index & 0xFF))
                .writeRaw(DEFAULT_ATTRIBUTES)
                .writeRaw(maybeRestrictName(name).getBytes(Charsets.US_ASCII))
                .encode();
    }

    /**
     * Truncates first and trims afterwards, so the result can be shorter than 11. Example: "
     * Kitchen tablet" becomes "  Kitchen t" and then "Kitchen t". Logs a warning when a name is
     * over the limit.
     */
    private String maybeRestrictName(String name) {
        if (name.length() > MAX_NAME_LENGTH) {
            Timber.w("The received name [%s] is bigger than maximum length of [%d], " +
                    "truncating it to fit maximum length.", name, MAX_NAME_LENGTH);
            name = name.substring(0, MAX_NAME_LENGTH);
        }

        return name.trim();
    }

    public XklPacket getPacket() {
        return mPacket;
    }
}
