/*
 * Builds a framed packet in one pass. The start marker is written on creation, and each write
 * appends bytes, escaping the framing values. encode appends the end marker and hands out the
 * bytes. encode drops the buffer, so an encoder produces a single packet and must not be written
 * to again.
 */
package co.renrorio.directardware.packet;

import com.google.common.base.Charsets;
import com.google.common.base.Preconditions;

import okio.Buffer;

public final class XklPacketEncoder {

    private static final int MAXIMUM_ONE_BYTE_DATA_LENGTH = 255;
    private static final int MAXIMUM_TWO_BYTE_DATA_LENGTH = 65535;

    private Buffer mBuffer;

    XklPacketEncoder() {
        // The start marker goes straight into the buffer so it is not escaped.
        mBuffer = new Buffer().writeByte(XklPacket.START_OF_PACKET);
    }

    public XklPacket encode() {
        final byte[] payload = mBuffer.writeByte(XklPacket.END_OF_PACKET).readByteArray();
        mBuffer = null; // Invalidate buffer

        return new XklPacket(payload);
    }

    public XklPacketEncoder writeData(byte[] value) {
        return writeData(value, DataLengthSize.TWO_BYTES);
    }

    /**
     * Null or empty data writes nothing, not even a length. Otherwise the length goes first, as
     * one byte or as two big-endian bytes. The length is escaped like any other byte: a one-byte
     * length of 170 is 0xAA and is written as CC AA.
     */
    public XklPacketEncoder writeData(byte[] value, DataLengthSize size) {
        final int length = (value == null ? 0 : value.length);
        if (length <= 0) {
            return this;
        }

        checkMaximumLength(length, size);

        if (size == DataLengthSize.ONE_BYTE) {
            writeByte((byte) length);
        } else {
            writeShort(length);
        }

        return writeBytes(value);
    }

    private void checkMaximumLength(int length, DataLengthSize size) {
        checkMaximumLength(length, size == DataLengthSize.ONE_BYTE ?
                MAXIMUM_ONE_BYTE_DATA_LENGTH : MAXIMUM_TWO_BYTE_DATA_LENGTH);
    }

    /**
     * Throws IllegalArgumentException before anything is written when the limit is exceeded.
     */
    private void checkMaximumLength(int length, int maxLength) {
        Preconditions.checkArgument(length <= maxLength, "Cannot write more than [%s] bytes, got [%s].",
                maxLength, length);
    }

    public XklPacketEncoder writeString(String string) {
        writeBytes(string.getBytes(Charsets.US_ASCII));
        // The terminator is written directly; zero is not escapable, so this matches what the
        // escaping path would write.
        mBuffer.writeByte(XklPacket.END_OF_STRING);
        return this;
    }

    public XklPacketEncoder writeRaw(byte b) {
        writeByte(b);
        return this;
    }

    public XklPacketEncoder writeRaw(byte[] bytes) {
        writeBytes(bytes);
        return this;
    }

    /**
     * Writes big-endian and keeps only the low 16 bits, escaping each byte, so 0x01BB becomes 01
     * CC BB.
     */
    public XklPacketEncoder writeShort(int value) {
        return writeByte((byte) ((value >> 8) & 0xFF))
                .writeByte((byte) (value & 0xFF));
    }

    public XklPacketEncoder writeType(XklPacketType type) {
        return writeShort(type.getValue());
    }

    private XklPacketEncoder writeBytes(byte[] bytes) {
        for (byte b : bytes) {
            writeByte(b);
        }
        return this;
    }

    private XklPacketEncoder writeByte(byte b) {
        if (XklPacket.isEscapableValue(b)) {
            writeEscapedByte(b);
        } else {
            mBuffer.writeByte(b);
        }
        return this;
    }

    private void writeEscapedByte(byte b) {
        mBuffer.writeByte(XklPacket.DATA_ESCAPE_SEQUENCE);
        mBuffer.writeByte(b);
    }

    public enum DataLengthSize {
        ONE_BYTE, TWO_BYTES
    }
}
