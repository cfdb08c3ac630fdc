/*
 * Parses a received framed packet. The constructor checks the start and end markers, strips them
 * and removes escape bytes into a buffer. Each read method then consumes bytes from the front of
 * that buffer, so callers must read fields in the order the sender wrote them. Peek methods and
 * cloneBytes look at the remaining bytes without consuming them. When too few bytes remain, most
 * reads throw XklPacketException, while readBytes returns whatever is left.
 */
package co.renrorio.directardware.packet;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.helper.Bytes;
import co.renrorio.directardware.helper.Endianness;

import com.google.common.base.Charsets;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Iterator;

import okio.Buffer;

import timber.log.Timber;

public class XklPacketDecoder {

    private Buffer mBuffer;

    /**
     * A wrong start or end marker or a bad escape sequence throws here, so an existing decoder
     * holds only an unescaped body.
     */
    XklPacketDecoder(byte[] bytes) throws XklPacketException {
        if (bytes == null) {
            throw new XklPacketException("Cannot decode a null payload.");
        }

        checkStartOfPacket(bytes);
        checkEndOfPacket(bytes);

        mBuffer = writeBuffer(bytes);
    }

    public boolean isEmpty() {
        return mBuffer.size() <= 0;
    }

    public byte readByte() throws XklPacketException {
        if (mBuffer.size() < 1) {
            throw new XklPacketException("Not enough bytes to read a single byte");
        }

        return mBuffer.readByte();
    }

    /**
     * A non-positive amount returns an empty array and leaves the buffer untouched. An amount
     * larger than what remains is lowered to the remaining size and logged: asking for 10 bytes
     * with 4 left returns 4.
     */
    public byte[] readBytes(int amount) throws XklPacketException {
        if (amount <= 0) {
            return Bytes.EMPTY;
        }

        if (mBuffer.size() < amount) {
            Timber.w("Trying to read [%d] bytes but only [%d] left, reading until there instead.",
                    amount, mBuffer.size());
            amount = (short) mBuffer.size();
        }

        try {
            return mBuffer.readByteArray(amount);
        } catch (EOFException e) {
            // should never happen as we already checked there was enough bytes
            throw new XklPacketException(e, "Should never happen as we already checked there was enough bytes.");
        }
    }

    public String readBytesAsString(int amount) throws XklPacketException {
        return new String(readBytes(amount), Charsets.US_ASCII);
    }

    /**
     * Reads a two-byte big-endian length and then that many bytes, the layout writeData produces
     * with its default two-byte length. A declared length larger than what remains yields the
     * shorter tail.
     */
    public byte[] readData() throws XklPacketException {
        if (mBuffer.size() < 2) {
            throw new XklPacketException("Not enough bytes to read data length");
        }
        int amount = readShort();
        return readBytes(amount);
    }

    public String readDataAsString() throws XklPacketException {
        return new String(readData(), Charsets.US_ASCII);
    }

    public String readString() throws XklPacketException {
        return readString(true, false, false);
    }

    /**
     * Consumes bytes up to and including the first zero byte and returns the bytes before it. When
     * no zero arrives, the bytes are consumed anyway. It then throws, or returns the collected
     * bytes when the terminator is optional.
     */
    public String readString(boolean requireTerminator, Boolean trimEnd, Boolean trimStart)
            throws XklPacketException {
        if (mBuffer.size() < 1) {
            throw new XklPacketException("Not enough bytes to read string");
        }
        Buffer tempBuffer = new Buffer();
        while (mBuffer.size() > 0) {
            byte value = mBuffer.readByte();
            if (value == XklPacket.END_OF_STRING) {
                return processString(tempBuffer.readByteArray(), trimEnd, trimStart);
            } else {
                tempBuffer.writeByte(value);
            }
        }

        if (requireTerminator) {
            throw new XklPacketException("Never reached string termination character");
        } else {
            return processString(tempBuffer.readByteArray(), trimEnd, trimStart);
        }
    }

    /**
     * Trimming removes bytes below 32 and the value 127 from the chosen ends. Java bytes are
     * signed, so values 0x80 to 0xFF are negative and are trimmed too. Example: 0x0A 'H' 'i' 0x0D
     * with both trims gives "Hi".
     */
    private String processString(byte[] bytes, Boolean trimEnd, Boolean trimStart) {
        if (bytes.length == 0) {
            return "";
        } else if (!trimEnd && !trimStart) {
            return new String(bytes, Charsets.US_ASCII);
        }
        ArrayList<Byte> listAsBytes = new ArrayList<>();
        int j = 0;
        for (byte b : bytes) {
            listAsBytes.add(b);
        }
        if (trimStart) {
            while (listAsBytes.size() > 0 && (listAsBytes.get(0) < 32 || listAsBytes.get(0) == 127)) {
                listAsBytes.remove(0);
            }
        }
        if (trimEnd) {
            while (listAsBytes.size() > 0 && (listAsBytes.get(listAsBytes.size() - 1) < 32 || listAsBytes.get(listAsBytes.size() - 1) == 127)) {
                listAsBytes.remove(listAsBytes.size() - 1);
            }
        }
        bytes = new byte[listAsBytes.size()];
        for (byte b : listAsBytes) {
            bytes[j] = b;
            j++;
        }
        return new String(bytes, Charsets.US_ASCII);
    }

    /**
     * The format is an unsigned length byte followed by that many bytes, and the last of them is
     * dropped: 03 'A' 'B' 00 yields "AB". A declared length larger than what remains returns the
     * remainder minus its last byte. A length of zero gives "".
     */
    public String readLegacyString() throws XklPacketException {
        if (mBuffer.size() < 2) {
            throw new XklPacketException("Not enough bytes to read legacy string");
        }

        int length = readByte() & 0xff;
        byte[] payload = readBytes(length);

        return new String(payload, 0, Math.max(payload.length - 1, 0), Charsets.US_ASCII);
    }

    public XklPacketType readRequestType() throws XklPacketException {
        return readType(Endianness.BIG);
    }

    public XklPacketType readResponseType() throws XklPacketException {
        return readType(Endianness.LITTLE);
    }

    /**
     * Requests carry their type big-endian and responses little-endian. The bytes 0x01 0x02 give
     * 258 as a request type and 513 as a response type.
     */
    private XklPacketType readType(Endianness endianness) throws XklPacketException {
        if (mBuffer.size() < 2) {
            throw new XklPacketException("Not enough bytes to read packet type");
        }

        int value = (endianness == Endianness.LITTLE ? mBuffer.readShortLe() : mBuffer.readShort());
        return XklPacketType.forValue(value);
    }

    public XklResponseStatus readResponseStatus() throws XklPacketException {
        if (mBuffer.size() < 1) {
            throw new XklPacketException("Not enough bytes to read response status");
        }

        return XklResponseStatus.fromId(readByte());
    }

    /**
     * Combines two consumed bytes big-endian into 0..65535. Masking keeps a negative high byte
     * from sign-extending, so 0xFF 0x10 gives 65296. It does no size check of its own.
     */
    public int readShort() {
        int value = (mBuffer.readByte() << 8) & 0xFF00;
        value |= mBuffer.readByte() & 0x00FF;

        return value;
    }

    public XklPacketType peekRequestType() throws XklPacketException {
        return peekType(Endianness.BIG);
    }

    public XklPacketType peekResponseType() throws XklPacketException {
        return peekType(Endianness.LITTLE);
    }

    /**
     * Reads the first two bytes in place, so a following readRequestType or readResponseType still
     * sees them.
     */
    private XklPacketType peekType(Endianness endianness) throws XklPacketException {
        if (mBuffer.size() < 2) {
            throw new XklPacketException("Not enough bytes to peek packet type");
        }

        byte x1 = mBuffer.getByte(0);
        byte x2 = mBuffer.getByte(1);

        int value = (endianness == Endianness.LITTLE ? Bytes.asShortLe(x1, x2) : Bytes.asShort(x1, x2));
        return XklPacketType.forValue(value);
    }

    public int size() {
        return (int) mBuffer.size();
    }

    /**
     * Copies everything between the first and last byte. Each escape byte is replaced by the byte
     * after it, and the loop index then skips that byte so it is not examined again. Example: AA
     * 01 CC BB 02 BB becomes 01 BB 02.
     */
    private Buffer writeBuffer(byte[] payload) throws XklPacketException {
        Buffer buffer = new Buffer();

        // Skip first and last bytes that are known to be respectively the start
        // and end of the packet
        for (int i = 1; i < payload.length - 1; ++i) {
            if (payload[i] == XklPacket.DATA_ESCAPE_SEQUENCE) {
                writeEscapedByte(buffer, payload, i);
                i++;
            } else {
                buffer.writeByte(payload[i]);
            }
        }

        return buffer;
    }

    private void writeEscapedByte(Buffer buffer, byte[] payload, int index) throws XklPacketException {
        checkEscapeSequence(payload, index);

        buffer.writeByte(payload[index + 1]);
    }

    private void checkStartOfPacket(byte[] payload) throws XklPacketException {
        if (payload[0] != XklPacket.START_OF_PACKET) {
            throw new XklPacketException("Expecting start of packet byte [0x%02X], got [0x%02X]",
                    XklPacket.START_OF_PACKET, payload[0]);
        }
    }

    private void checkEndOfPacket(byte[] payload) throws XklPacketException {
        final int index = payload.length - 1;
        if (payload[index] != XklPacket.END_OF_PACKET) {
            throw new XklPacketException("Expecting end of packet byte [0x%02X], got [0x%02X]",
                    XklPacket.END_OF_PACKET, payload[index]);
        }
    }

    /**
     * Rejects any escaped value other than the three framing bytes.
     */
    private void checkEscapeSequence(byte[] payload, int index) throws XklPacketException {
        if (!hasEnoughBytesForEscapedByte(payload, index)) {
            throw new XklPacketException("Not enough bytes left to unescape byte");
        }

        byte value = payload[index + 1];
        if (!XklPacket.isEscapableValue(value)) {
            throw new XklPacketException("Expecting an escapable value following escape byte " +
                    "[0x%02X], got [0x%02X]", XklPacket.DATA_ESCAPE_SEQUENCE, value);
        }
    }

    /**
     * The escaped byte must lie before the final end marker. With six bytes, an escape at index 3
     * is allowed (6 > 5) and one at index 4 is not.
     */
    private boolean hasEnoughBytesForEscapedByte(byte[] payload, int index) {
        return payload.length > index + 2;
    }

    public byte[] cloneBytes() {
        return mBuffer.clone().readByteArray();
    }

    /**
     * Each byte becomes two uppercase hex digits, so the bytes 0x0A 0xFF give "0AFF".
     */
    public String readHexString(int amount) {
        byte[] bytes = readBytes(amount);
        StringBuilder str = new StringBuilder();
        for (byte b : bytes) {
            str.append(String.format("%02X", b));
        }
        return str.toString();
    }

    public Long readHexLong() {
        // Reads every remaining byte.
        return readHexLong((int) mBuffer.size());
    }

    /**
     * An empty read returns 0. Otherwise the hex text is parsed in base 16, which throws
     * NumberFormatException above Long.MAX_VALUE, for example for eight bytes starting with 0x80.
     */
    public Long readHexLong(int amount) {
        String str = readHexString(amount);
        StringBuilder builder = new StringBuilder();
        if (str.isEmpty() || str.equals(padLeftSpaces("0", amount))) {
            return 0l;
        }
        return Long.parseLong(str, 16);
    }

    /**
     * With autoTrim, every zero byte is dropped wherever it sits, not only at the ends: 'A' 00 'B'
     * 00 gives "AB".
     */
    public String readBytesAsString(int amount, Boolean autoTrim) throws XklPacketException {

        byte[] bytes = readBytes(amount);
        if (autoTrim) {
            ArrayList<Byte> listAsBytes = new ArrayList<>();
            for (byte b : bytes) {
                if (b != 0) {
                    listAsBytes.add(b);
                }
            }
            return new String(com.google.common.primitives.Bytes.toArray(listAsBytes), Charsets.US_ASCII);
        } else {
            return new String(bytes, Charsets.US_ASCII);
        }

    }

    private String padLeftSpaces(String inputString, int length) {
        return String.format("%1$" + length + "s", inputString);
    }
}
