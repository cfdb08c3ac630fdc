/*
 * Wraps the bytes of one framed packet: a start marker, an escaped body and an end marker. Packets
 * are built through the encoder and parsed through the decoder obtained here. Both use the marker
 * constants and the escapable check below, so any framing byte inside the body is preceded by the
 * escape byte.
 */
package co.renrorio.directardware.packet;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.helper.Bytes;

public final class XklPacket {

    public static final byte START_OF_PACKET = (byte) 0xAA;
    public static final byte END_OF_PACKET = (byte) 0xBB;
    public static final byte DATA_ESCAPE_SEQUENCE = (byte) 0xCC;

    /**
     * Ends strings written by writeString and read by readString; zero is not escapable, so it
     * travels unescaped.
     */
    static final byte END_OF_STRING = 0;

    private byte[] mPayload;

    public static XklPacketEncoder encoder() {
        return new XklPacketEncoder();
    }

    public static XklPacketDecoder decoder(byte[] payload) throws XklPacketException {
        return new XklPacketDecoder(payload);
    }

    XklPacket(byte[] payload) {
        mPayload = payload;
    }

    public byte[] getPayload() {
        return mPayload;
    }

    /**
     * True only for the three framing values; the encoder gives these a leading escape byte.
     */
    public static boolean isEscapableValue(byte value) {
        return value == START_OF_PACKET || value == DATA_ESCAPE_SEQUENCE || value == END_OF_PACKET;
    }

    @Override
    public String toString() {
        return Bytes.bytesToHex(mPayload);
    }
}
