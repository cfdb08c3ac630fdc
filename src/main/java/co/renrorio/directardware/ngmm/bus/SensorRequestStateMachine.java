package co.renrorio.directardware.ngmm.bus;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.ngmm.NgmmStateMachine;
import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;
import co.renrorio.directardware.protocol.Protocol;
import co.renrorio.directardware.protocol.bus.Peripheral;

import com.polidea.rxandroidble.RxBleConnection;

import java.util.concurrent.TimeUnit;

/**
 * One request to a sensor channel over the bus, as the device protocol library lays it out.
 * Request: MP_FORWARD [source 0xFF (any)][protocol SENSOR][peripheral address][channel][request
 * code][arguments]. Answer: MP_RESPONSE [sender address][protocol][destination][channel][request
 * code + 0x10][data]; the data bytes are emitted.
 */
public class SensorRequestStateMachine extends NgmmStateMachine<byte[], SensorRequestStateMachine.State> {

    public static final byte GET_REPORT_MODE = (byte) 0xE0;
    public static final byte SET_REPORT_MODE = (byte) 0xE1;
    public static final byte CHANNEL_INFO = (byte) 0xE4;
    public static final byte GET_SENSITIVITY = (byte) 0xE8;
    public static final byte SET_SENSITIVITY = (byte) 0xE9;

    private static final byte ANY_ADDRESS = (byte) 0xFF;
    private static final int RESPONSE_CODE_OFFSET = 0x10;

    private final Peripheral mPeripheral;
    private final byte mChannelId;
    private final byte mRequestCode;
    private final byte[] mArguments;

    public SensorRequestStateMachine(Peripheral peripheral, byte channelId, byte requestCode, byte[] arguments,
            RxBleConnection connection, long timeout, TimeUnit timeoutUnit) {
        super(connection, timeout, timeoutUnit);
        mPeripheral = peripheral;
        mChannelId = channelId;
        mRequestCode = requestCode;
        mArguments = arguments;
    }

    @Override
    protected void start() {
        states(State.values());
        writePacket(XklPacket.encoder()
                .writeType(XklPacketType.MP_FORWARD)
                .writeRaw(ANY_ADDRESS)
                .writeRaw(Protocol.SENSOR.getId())
                .writeRaw(mPeripheral.getAddressId().getValue())
                .writeRaw(mChannelId)
                .writeRaw(mRequestCode)
                .writeRaw(mArguments)
                .encode());
    }

    @Override
    protected void processPacket(XklPacketDecoder packetDecoder) throws XklPacketException {
        if (packetDecoder.readResponseType() != XklPacketType.MP_RESPONSE || packetDecoder.size() < 5) {
            return;
        }

        packetDecoder.readBytes(3);
        byte channelId = packetDecoder.readByte();
        byte responseCode = packetDecoder.readByte();
        if (channelId != mChannelId || responseCode != (byte) (mRequestCode + RESPONSE_CODE_OFFSET)) {
            return;
        }

        transitionTo(State.RESPONSE_RECEIVED);
        if (isFinished()) {
            return;
        }
        finishWithResult(packetDecoder.cloneBytes());
    }

    public enum State {
        START, RESPONSE_RECEIVED
    }
}
