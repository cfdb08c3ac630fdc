package co.renrorio.directardware.protocol.d2d;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;
import co.renrorio.directardware.status.InputStatus;

import org.junit.Test;

public class D2DMessageDecoderTest {

    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) out[i] = (byte) values[i];
        return out;
    }

    @Test
    public void extendedStatusFromReceivedPacket() {
        // D2D_RECEIVE (0x0201, little-endian), SET_EXTENDED_STATUS, 3 status bytes: locked
        XklPacketDecoder packet = XklPacket.decoder(bytes(0xAA, 0x01, 0x02, 0x75, 0x01, 0x00, 0x00, 0xBB));
        assertEquals(XklPacketType.D2D_RECEIVE, packet.readResponseType());

        D2DMessage<?> message = D2DMessageDecoder.decode(packet);

        assertTrue(message instanceof D2DExtendedStatusMessage);
        assertSame(D2DResponseMessageType.SET_EXTENDED_STATUS, message.getType());
        assertTrue(((D2DExtendedStatusMessage) message).getPayload().isLocked());
    }

    @Test
    public void inputStatusBrakeAndHandbrake() {
        InputStatus brakeOnly = ((D2DInputStatusMessage) D2DMessageDecoder.decode(bytes(0xFE, 0x08, 0x00))).getPayload();
        assertTrue(brakeOnly.isPedalBrakePushed());
        assertFalse(brakeOnly.isHandbrakeEngaged());

        InputStatus handbrakeOnly = ((D2DInputStatusMessage) D2DMessageDecoder.decode(bytes(0xFE, 0x00, 0x08))).getPayload();
        assertFalse(handbrakeOnly.isPedalBrakePushed());
        assertTrue(handbrakeOnly.isHandbrakeEngaged());
    }

    @Test
    public void otherMessagesByIdAndRejects() {
        assertSame(D2DStatusMessageType.SET_KEY2GO_READY, D2DMessageDecoder.decode(bytes(0x94)).getType());

        D2DMessage<?> rpm = D2DMessageDecoder.decode(bytes(243, 0x0B, 0xB8));
        assertSame(D2DResponseMessageType.SET_RPM, rpm.getType());
        assertArrayEquals(bytes(0x0B, 0xB8), (byte[]) rpm.getPayload());

        assertNull(D2DMessageDecoder.decode(bytes(0x01, 0x02)));       // unknown id
        assertNull(D2DMessageDecoder.decode(bytes(0xFE, 0x08)));       // input status too short
        assertNull(D2DMessageDecoder.decode(bytes(0x75, 0x01, 0x00))); // extended status too short
    }
}
