package co.renrorio.directardware.ngmm.broadcast;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.helper.Bytes;
import co.renrorio.directardware.ngmm.NgmmStateMachine;
import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;
import co.renrorio.directardware.protocol.Protocol;

import com.google.common.collect.Lists;
import com.polidea.rxandroidble.RxBleConnection;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Reads the module's stored events from a sequence number on. Request: BROADCAST_EVENTS_READ
 * [sequence u16]. Answer: BROADCAST_EVENTS_COMPLETE [next sequence u16][timestamp u32], then each
 * event as [sequence u16][protocol id][data with a two-byte length] until the body ends. All
 * integers big-endian.
 */
public class ReadBroadcastEventsStateMachine extends NgmmStateMachine<BroadcastEvents, ReadBroadcastEventsStateMachine.State> {

    private final int mSequenceNumber;

    public ReadBroadcastEventsStateMachine(int sequenceNumber, RxBleConnection connection, long timeout, TimeUnit timeoutUnit) {
        super(connection, timeout, timeoutUnit);
        mSequenceNumber = sequenceNumber;
    }

    @Override
    protected void start() {
        states(State.values());
        writePacket(XklPacket.encoder()
                .writeType(XklPacketType.BROADCAST_EVENTS_READ)
                .writeShort(mSequenceNumber)
                .encode());
    }

    @Override
    protected void processPacket(XklPacketDecoder packetDecoder) throws XklPacketException {
        if (packetDecoder.readResponseType() != XklPacketType.BROADCAST_EVENTS_COMPLETE) {
            return;
        }

        transitionTo(State.EVENTS_RECEIVED);
        if (isFinished()) {
            return;
        }

        int nextSequenceNumber = Bytes.asInt(packetDecoder.readBytes(2));
        long timestamp = Bytes.asInt(packetDecoder.readBytes(4)) & 0xFFFFFFFFL;

        List<BroadcastEvent> events = Lists.newArrayList();
        while (!packetDecoder.isEmpty()) {
            int sequenceNumber = Bytes.asInt(packetDecoder.readBytes(2));
            Protocol protocol = Protocol.fromId(packetDecoder.readByte());
            events.add(new BroadcastEvent(sequenceNumber, protocol, packetDecoder.readData()));
        }

        finishWithResult(new BroadcastEvents(events, nextSequenceNumber, timestamp));
    }

    public enum State {
        START, EVENTS_RECEIVED
    }
}
