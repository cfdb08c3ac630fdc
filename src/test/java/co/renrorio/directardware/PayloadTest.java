package co.renrorio.directardware;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PayloadTest {

    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) out[i] = (byte) values[i];
        return out;
    }

    @Test
    public void packetSplitOverChunksEndsOnTerminator() {
        Payload payload = new Payload();
        payload.addData(bytes(0xAA, 0x01, 0x02));
        assertFalse(payload.isEndOfPacket());
        payload.addData(bytes(0x03, 0xBB));
        assertTrue(payload.isEndOfPacket());
        assertArrayEquals(bytes(0xAA, 0x01, 0x02, 0x03, 0xBB), payload.toByteArray());
        // once complete, further chunks wait for clear()
        payload.addData(bytes(0x09));
        assertArrayEquals(bytes(0xAA, 0x01, 0x02, 0x03, 0xBB), payload.toByteArray());
    }

    @Test
    public void startByteDiscardsPartialPacketUnlessPreviousChunkEndedInEscape() {
        Payload payload = new Payload();
        payload.addData(bytes(0xAA, 0x01));
        payload.addData(bytes(0xAA, 0x02, 0xBB));
        assertArrayEquals(bytes(0xAA, 0x02, 0xBB), payload.toByteArray());

        payload.clear();
        payload.addData(bytes(0xAA, 0x01, 0xCC));
        payload.addData(bytes(0xAA, 0x02, 0xBB));
        assertArrayEquals(bytes(0xAA, 0x01, 0xCC, 0xAA, 0x02, 0xBB), payload.toByteArray());
    }

    @Test
    public void escapedTerminatorDoesNotEndPacket() {
        Payload payload = new Payload();
        payload.addData(bytes(0xAA, 0x01, 0xCC, 0xBB));
        assertFalse(payload.isEndOfPacket());
        payload.addData(bytes(0x05, 0xBB));
        assertTrue(payload.isEndOfPacket());

        payload.clear();
        payload.addData(bytes(0xAA, 0x01, 0xCC, 0xCC, 0xBB));
        assertTrue(payload.isEndOfPacket());
    }
}
