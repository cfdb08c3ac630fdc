package co.renrorio.directardware.packet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import co.renrorio.directardware.exception.XklPacketException;

import org.junit.Test;

public class XklPacketTest {

    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) out[i] = (byte) values[i];
        return out;
    }

    @Test
    public void encodedRequestDecodesFieldByField() {
        XklPacket packet = XklPacket.encoder()
                .writeType(XklPacketType.NVFS_WR)
                .writeString("ID")
                .writeData(bytes(0xAA, 0xCC, 0x01))
                .writeRaw((byte) 0xBB)
                .encode();

        // framing bytes inside the body are escaped
        assertArrayEquals(bytes(0xAA, 0x06, 0x03, 'I', 'D', 0, 0x00, 0x03, 0xCC, 0xAA, 0xCC, 0xCC, 0x01,
                0xCC, 0xBB, 0xBB), packet.getPayload());

        XklPacketDecoder decoder = XklPacket.decoder(packet.getPayload());
        assertEquals(XklPacketType.NVFS_WR, decoder.readRequestType());
        assertEquals("ID", decoder.readString());
        assertArrayEquals(bytes(0xAA, 0xCC, 0x01), decoder.readData());
        assertEquals((byte) 0xBB, decoder.readByte());
        assertTrue(decoder.isEmpty());
    }

    @Test
    public void responseTypeIsLittleEndianAndPeekAgreesWithRead() {
        XklPacketDecoder decoder = XklPacket.decoder(bytes(0xAA, 0xFF, 0x08, 0x01, 0xBB));

        assertEquals(XklPacketType.NGMM_INTERNAL_TIMEOUT_ERROR, decoder.peekResponseType());
        assertEquals(XklPacketType.NGMM_INTERNAL_TIMEOUT_ERROR, decoder.readResponseType());
        assertEquals(1, decoder.readByte());
        assertEquals(XklPacketType.UNKNOWN, XklPacket.decoder(bytes(0xAA, 0x34, 0x12, 0xBB)).readResponseType());
    }

    @Test
    public void malformedPacketsAreRejected() {
        assertRejected(() -> XklPacket.decoder(bytes(0x01, 0x02, 0xBB)));
        assertRejected(() -> XklPacket.decoder(bytes(0xAA, 0x02, 0x03)));
        assertRejected(() -> XklPacket.decoder(bytes(0xAA, 0xCC, 0x01, 0xBB)));
        assertRejected(() -> XklPacket.decoder(bytes(0xAA, 0x01, 0xCC, 0xBB)));
        assertRejected(() -> XklPacket.decoder(bytes(0xAA, 0xBB)).readByte());
        assertRejected(() -> XklPacket.decoder(bytes(0xAA, 'A', 'B', 0xBB)).readString());
        assertRejected(() -> XklPacket.decoder(bytes(0xAA, 0x01, 0xBB)).readResponseType());
    }

    private static void assertRejected(Runnable action) {
        try {
            action.run();
        } catch (XklPacketException expected) {
            return;
        }
        throw new AssertionError("Expected an XklPacketException.");
    }
}
