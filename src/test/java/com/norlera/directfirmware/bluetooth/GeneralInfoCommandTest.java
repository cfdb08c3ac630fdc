package com.norlera.directfirmware.bluetooth;

import android.app.Application;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norlera.directfirmware.bluetooth.commands.GeneralInfoCommand;
import com.norlera.directfirmware.bluetooth.model.req.EmptyReqModel;
import com.norlera.directfirmware.bluetooth.model.res.GeneralInfoResModel;
import com.polidea.rxandroidble2.RxBleClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The GENERAL_INFO request as the command frames it, and its reply as the command reads it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GeneralInfoCommandTest {

    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) out[i] = (byte) values[i];
        return out;
    }

    private static BluetoothCommandBase<EmptyReqModel, GeneralInfoResModel> command() {
        RxBleClient client = RxBleClient.create(RuntimeEnvironment.getApplication());
        return new GeneralInfoCommand(BluetoothConnectionManager.Companion.getUnmanagedInstance(client, "00:11:22:33:44:55"));
    }

    @Test
    public void requestIsFramedTypeBigEndian() {
        BluetoothCommandBase<EmptyReqModel, GeneralInfoResModel> command = command();
        command.buildRequestData(null);
        List<byte[]> requests = command.getRequestData();
        assertEquals(1, requests.size());
        assertArrayEquals(bytes(0xAA, 0x08, 0xE0, 0xBB), requests.get(0));
    }

    @Test
    public void replySplitOverNotificationsIsUnescapedAndParsed() throws Exception {
        BluetoothCommandBase<EmptyReqModel, GeneralInfoResModel> command = command();
        // GENERAL_INFO_COMPLETE (little-endian E2 08), hardware 2.1, software 00 AA (AA escaped,
        // the escape split across notifications), type "DS4" terminated by 00
        Payload payload = new Payload();
        payload.addData(bytes(0xAA, 0xE2, 0x08, 0x02, 0x01, 0x00, 0xCC));
        payload.addData(bytes(0xAA, 'D', 'S', '4', 0x00, 0xBB));
        assertTrue(payload.isEndOfPacket());
        byte[] packet = new byte[payload.getData().size()];
        for (int i = 0; i < packet.length; i++) packet[i] = payload.getData().get(i);

        PacketDecoder decoder = new PacketDecoder(packet);
        CommandType type = decoder.readResponseType();
        assertEquals(CommandType.GENERAL_INFO_COMPLETE, type);
        command.packetReceived(type, decoder, packet);

        GeneralInfoResModel info = command.getResponseObject();
        assertEquals(2, info.getHardwareVersionMajor());
        assertEquals(1, info.getHardwareVersionMinor());
        assertEquals(1, info.getReleaseVersionMajor());
        assertEquals("170", info.getSoftwareVersion());
        assertEquals("DS4", info.getType());
    }
}
