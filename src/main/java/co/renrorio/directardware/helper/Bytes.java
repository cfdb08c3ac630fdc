package co.renrorio.directardware.helper;

import com.google.common.base.Charsets;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Hex, bit and endian helpers. Bit 0 is the least significant bit. Multi-byte integers are read
 * big-endian unless the name says Le.
 */
public final class Bytes {

    public static final byte[] EMPTY = new byte[0];

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /** Upper-case hex with no separator, so 0A FF gives "0AFF". */
    public static String bytesToHex(byte[] bytes) {
        return bytesToHex(bytes, "");
    }

    public static String bytesToHex(byte[] bytes, String separator) {
        if (bytes == null) {
            return "";
        }
        List<String> hex = new ArrayList<>(bytes.length);
        for (byte b : bytes) {
            hex.add(byteToHex(b));
        }
        return Joiner.on(separator).join(hex);
    }

    public static String byteToHex(byte b) {
        return new String(new char[]{HEX_DIGITS[(b >> 4) & 0x0F], HEX_DIGITS[b & 0x0F]});
    }

    /** Even-length hex text, any case, so "0aFF" gives 0A FF. */
    public static byte[] hexToBytes(String hex) {
        Preconditions.checkArgument(hex.length() % 2 == 0, "Hex text must have an even length, got [%s].", hex);
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static boolean isBitSet(byte b, int bit) {
        return (b & (1 << bit)) != 0;
    }

    public static byte setBit(byte b, int bit) {
        return (byte) (b | (1 << bit));
    }

    public static byte unsetBit(byte b, int bit) {
        return (byte) (b & ~(1 << bit));
    }

    /** Unsigned big-endian value of up to four bytes, so 01 F4 gives 500. */
    public static int asInt(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    /** Signed 16 bits, first byte high. */
    public static int asShort(byte high, byte low) {
        return (short) asUnsignedShort(high, low);
    }

    /** Signed 16 bits, first byte low. */
    public static int asShortLe(byte low, byte high) {
        return asShort(high, low);
    }

    public static int asUnsignedShort(byte high, byte low) {
        return ((high & 0xFF) << 8) | (low & 0xFF);
    }

    public static List<Byte> asList(byte[] bytes) {
        return com.google.common.primitives.Bytes.asList(bytes);
    }

    /** ASCII text of the bytes. */
    public static String toString(List<Byte> bytes) {
        return new String(com.google.common.primitives.Bytes.toArray(bytes), Charsets.US_ASCII);
    }

    private Bytes() {
    }
}
