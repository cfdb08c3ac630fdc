package co.renrorio.directardware.ngmm.connection;

import static co.renrorio.directardware.ScriptedPeer.response;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import co.renrorio.directardware.ScriptedPeer;
import co.renrorio.directardware.exception.NgmmDeviceInternalTimeoutException;
import co.renrorio.directardware.exception.NgmmDeviceStateMachineException;
import co.renrorio.directardware.exception.NgmmStateMachineTimeoutException;
import co.renrorio.directardware.ngmm.nvfs.NvfsDumpResult;
import co.renrorio.directardware.ngmm.nvfs.NvfsReadRequest;
import co.renrorio.directardware.ngmm.nvfs.NvfsReadStateMachine;
import co.renrorio.directardware.ngmm.nvfs.NvfsVariable;
import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NvfsOperationsTest {

    private static NgmmDeviceConnection connect(ScriptedPeer peer) {
        return new NgmmDeviceConnection(null, null, peer.connection());
    }

    private static Throwable error(Observable<?> observable) {
        try {
            observable.toBlocking().last();
        } catch (RuntimeException e) {
            return e;
        }
        throw new AssertionError("Expected an error.");
    }

    @Test
    public void readsAVariable() {
        ScriptedPeer peer = new ScriptedPeer().on(XklPacketType.NVFS_RD,
                response(XklPacketType.NVFS_RD_AKN), response(XklPacketType.NVFS_RD_COMPLETE, 'B', 'R', 0xAA));

        byte[] value = connect(peer).nvfs().read(NvfsVariable.BRAND).toBlocking().single();

        assertArrayEquals(new byte[]{'B', 'R', (byte) 0xAA}, value);
        XklPacketDecoder request = XklPacket.decoder(peer.written.get(0));
        assertEquals(XklPacketType.NVFS_RD, request.readRequestType());
        assertEquals("BRAND", request.readString());
    }

    @Test
    public void writesAVariable() {
        ScriptedPeer peer = new ScriptedPeer().on(XklPacketType.NVFS_WR,
                response(XklPacketType.NVFS_WR_AKN), response(XklPacketType.NVFS_WR_COMPLETE));

        assertNull(connect(peer).nvfs().write("_MANUAL", (byte) 1).toBlocking().single());

        XklPacketDecoder request = XklPacket.decoder(peer.written.get(0));
        assertEquals(XklPacketType.NVFS_WR, request.readRequestType());
        assertEquals("_MANUAL", request.readString());
        assertArrayEquals(new byte[]{1}, request.readData());
    }

    @Test
    public void dumpsEveryVariable() {
        ScriptedPeer peer = new ScriptedPeer().on(XklPacketType.FLASH_OPEN,
                response(XklPacketType.FLASH_OPEN_AKN),
                response(XklPacketType.FLASH_DUMP_BEGIN),
                response(XklPacketType.FLASH_DUMP_PROGRESS, 'I', 'D', 0, 0, 2, '4', '2'),
                response(XklPacketType.FLASH_DUMP_PROGRESS, 'H', 'W', 0, 0, 1, 7),
                response(XklPacketType.FLASH_DUMP_COMPLETE));

        NvfsDumpResult dump = connect(peer).nvfs().dump().toBlocking().single();

        assertEquals(2, dump.getValues().size());
        assertEquals("42", dump.getVariableAsString(NvfsVariable.MODULE_ID));
        assertArrayEquals(new byte[]{7}, dump.getVariable("HW"));
        assertNull(dump.getVariable(NvfsVariable.BRAND));
    }

    @Test
    public void deviceErrorsFailTheExchange() {
        ScriptedPeer readError = new ScriptedPeer().on(XklPacketType.NVFS_RD,
                response(XklPacketType.NVFS_RD_AKN), response(XklPacketType.NVFS_RD_ERROR));
        assertTrue(error(connect(readError).nvfs().read("ID")) instanceof NgmmDeviceStateMachineException);

        // a completion without its acknowledgement skips a state
        ScriptedPeer noAck = new ScriptedPeer().on(XklPacketType.NVFS_WR, response(XklPacketType.NVFS_WR_COMPLETE));
        assertTrue(error(connect(noAck).nvfs().write("ID", (byte) 1)) instanceof NgmmDeviceStateMachineException);

        ScriptedPeer dumpError = new ScriptedPeer().on(XklPacketType.FLASH_OPEN,
                response(XklPacketType.FLASH_OPEN_AKN), response(XklPacketType.NVFS_RD_ERROR));
        assertTrue(error(connect(dumpError).nvfs().dump()) instanceof NgmmDeviceStateMachineException);

        ScriptedPeer internalTimeout = new ScriptedPeer().on(XklPacketType.NVFS_RD,
                response(XklPacketType.NGMM_INTERNAL_TIMEOUT_ERROR));
        assertTrue(error(connect(internalTimeout).nvfs().read("ID")) instanceof NgmmDeviceInternalTimeoutException);
    }

    @Test
    public void silentDeviceTimesOut() {
        ScriptedPeer peer = new ScriptedPeer().on(XklPacketType.NVFS_RD, response(XklPacketType.NVFS_RD_AKN));

        Throwable error = error(Observable.create(new NvfsReadStateMachine(new NvfsReadRequest("ID"),
                peer.connection(), 200, TimeUnit.MILLISECONDS)));

        assertTrue(error instanceof NgmmStateMachineTimeoutException);
        assertEquals(200, ((NgmmStateMachineTimeoutException) error).getTimeout());
    }
}
