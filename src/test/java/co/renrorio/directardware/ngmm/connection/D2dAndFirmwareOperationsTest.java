package co.renrorio.directardware.ngmm.connection;

import static co.renrorio.directardware.ScriptedPeer.response;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import co.renrorio.directardware.ScriptedPeer;
import co.renrorio.directardware.ngmm.flashing.FirmwareBlob;
import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;
import co.renrorio.directardware.protocol.d2d.D2DControlMessageType;

import com.google.common.base.Optional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class D2dAndFirmwareOperationsTest {

    @Test
    public void d2dRequestWaitsForItsOwnAnswer() {
        ScriptedPeer peer = new ScriptedPeer().on(XklPacketType.D2D_FORWARD,
                response(XklPacketType.D2D_FORWARD_AKN),
                response(XklPacketType.D2D_RECEIVE, 0x75, 0x01, 0x00, 0x00), // unrelated broadcast
                response(XklPacketType.D2D_RECEIVE, 243, 0x0B, 0xB8));       // SET_RPM 3000

        Optional<Integer> rpm = new NgmmDeviceConnection(null, null, peer.connection()).d2d().requestRpm()
                .toBlocking().single();

        assertEquals(Optional.of(3000), rpm);
        XklPacketDecoder request = XklPacket.decoder(peer.written.get(0));
        assertEquals(XklPacketType.D2D_FORWARD, request.readRequestType());
        assertEquals(12, request.readByte()); // REQ_RPM
    }

    @Test
    public void controlMessageCompletesOnAcknowledgement() {
        ScriptedPeer peer = new ScriptedPeer().on(XklPacketType.D2D_FORWARD, response(XklPacketType.D2D_FORWARD_AKN));

        assertTrue(new NgmmDeviceConnection(null, null, peer.connection()).d2d()
                .sendControlMessage(D2DControlMessageType.FN_LOCK_REM1_ON).toBlocking().single());
        XklPacketDecoder request = XklPacket.decoder(peer.written.get(0));
        request.readRequestType();
        assertEquals((byte) D2DControlMessageType.FN_LOCK_REM1_ON.getId(), request.readByte());
    }

    @Test
    public void flashRunsTheWholeSequence() {
        ScriptedPeer peer = new ScriptedPeer()
                .on(XklPacketType.RESET_CPU_REQUEST, response(XklPacketType.RESET_CPU_DONE))
                .on(XklPacketType.FLASH_OPEN, response(XklPacketType.FLASH_OPEN_AKN))
                .on(XklPacketType.FLASH_EXECUTE, response(XklPacketType.FLASH_REQUEST_MORE_DATA))
                .on(XklPacketType.FLASH_SUPPLY_MORE_DATA_CONFIRMATION,
                        response(XklPacketType.FLASH_MORE_DATA_DONE_ACK), response(XklPacketType.FLASH_BOOT_FLASHING_COMPLETE));
        FirmwareBlob blob = new FirmwareBlob(":020000040000FA\r\n:00000001FF\r\n");

        new NgmmDeviceConnection(null, null, peer.connection()).firmware().flash(blob, 5, TimeUnit.SECONDS)
                .toBlocking().lastOrDefault(null);

        assertEquals(2, blob.getLineCount());
        assertEquals(Arrays.asList(XklPacketType.RESET_CPU_REQUEST, XklPacketType.FLASH_OPEN, XklPacketType.FLASH_EXECUTE,
                XklPacketType.FLASH_SUPPLY_MORE_DATA_CONFIRMATION, XklPacketType.RESET_CPU_REQUEST), peer.requests);
        assertArrayEquals(new byte[]{(byte) 0xAA, 0x04, 0x0C, 0x00, (byte) 0xBB}, peer.written.get(0));
    }
}
