package co.renrorio.directardware.ngmm.bus;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.ngmm.NgmmStateMachine;
import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;
import co.renrorio.directardware.protocol.Protocol;
import co.renrorio.directardware.protocol.bus.AddressId;
import co.renrorio.directardware.protocol.bus.Peripheral;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.polidea.rxandroidble.RxBleConnection;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import timber.log.Timber;

/**
 * State machine for scanning peripherals connected to an NGMM device Bus.
 *
 * <p>It sends an {@link XklPacketType#MP_FORWARD} request to the automatic address on the BUS
 * protocol and expects {@link XklPacketType#MP_RESPONSE} responses containing the sender address,
 * the sender protocol, the address and the UUID of each peripheral.
 *
 * <p>After a timeout if no messages received, the state machine completes and return a list of discovered peripherals.
 */
public class ScanPeripheralStateMachine extends NgmmStateMachine<List<Peripheral>, ScanPeripheralStateMachine.States> {

    /**
     * Silence window: the scan ends once no packet has arrived for this long. It bounds how long
     * the slowest peripheral may take to answer.
     */
    private static final int TIMEOUT_IN_MILLISECONDS = 1500;
    private static final int UUID_LENGTH_IN_BYTES = 16; // UUID always have 16 bytes.

    /**
     * Keyed by a UUID derived from each peripheral's 16 raw bytes, so a peripheral that answers
     * twice replaces its earlier entry instead of appearing twice. Because this is a HashMap, the
     * result list has no defined order.
     */
    private Map<UUID, Peripheral> mPeripherals = Maps.newHashMap();

    /**
     * The different states of the peripheral scan.
     */
    public enum States {
        START, COMPLETE,
    }


    /**
     * Constructor of {@link ScanPeripheralStateMachine}.
     */
    public ScanPeripheralStateMachine(RxBleConnection connection) {
        // Uses the 1500 ms silence window. The package-level constructor lets a caller choose
        // another window.
        super(connection, TIMEOUT_IN_MILLISECONDS, TimeUnit.MILLISECONDS);
    }

    /* package */ ScanPeripheralStateMachine(RxBleConnection connection, long timeout, TimeUnit timeoutUnit) {
        super(connection, timeout, timeoutUnit);
    }

    @Override
    protected void start() {
        states(States.values());

        // request a scan of connected peripherals.
        writePacket(XklPacket.encoder()
            .writeType(XklPacketType.MP_FORWARD)
            .writeRaw(AddressId.AUTOMATIC.getValue())
            .writeRaw(Protocol.BUS.getId()) // destination protocol
            .writeRaw((byte) 0xFF)
            .encode()
        );
    }

    @Override
    protected void processPacket(XklPacketDecoder decoder) throws XklPacketException {
        // Any other packet type is ignored and adds nothing to the result.
        if (decoder.readResponseType() == XklPacketType.MP_RESPONSE) {
            processScanResponse(decoder);
        }
    }

    @Override
    protected void finishWithError(Throwable error) {
        // The scan has no end-of-list marker, so silence is its normal end and a timeout completes
        // with whatever was found. Any other error still fails the scan.
        if (error instanceof TimeoutException) {
            // If timeout occurred, it mean we didn't receive any packet for a certain amount of
            // time. The scan is then considered complete.
            processComplete();
            return;
        }

        super.finishWithError(error);
    }

    private void processScanResponse(XklPacketDecoder decoder) throws XklPacketException {
        Timber.d("About to decode peripheral connected to bus.");

        Peripheral peripheral = decodePeripheral(decoder);
        if (peripheral != null) {
            // nameUUIDFromBytes hashes the bytes into a name-based UUID, and equal bytes always
            // give an equal key.
            mPeripherals.put(UUID.nameUUIDFromBytes(peripheral.getUuid()), peripheral);
        }

    }

    /**
     * Decode the peripheral connected to the NGMM device's bus.
     *
     * <p>A peripheral contains those properties:
     * <ul>
     * <li>{@link AddressId}</li>
     * <li>{@link Protocol}</li>
     * <li>Universally Unique Identifier of 128 bits</li>
     * </ul>
     *
     * <p>Be aware that if the protocol is not {@link Protocol#BUS}, it will discard the packet as
     * we only support BUS protocol.
     *
     * @return An instance of {@link Peripheral} or <b>null</b> if the packet discarded.
     *
     * @throws XklPacketException An packet decoding error occurred.
     */
    private Peripheral decodePeripheral(XklPacketDecoder decoder) throws XklPacketException {
        // First two bytes always have the sender address and sender protocol.
        byte senderAddress = decoder.readByte();
        // Reads must follow the wire order: sender address, sender protocol, peripheral address,
        // then the 16 UUID bytes.
        byte senderProtocol = decoder.readByte();

        // Returning early leaves the rest of the packet unread. Nothing reads from this decoder
        // afterwards.
        if (senderProtocol != Protocol.BUS.getId()) {
            // Only responses from the BUS protocol are accepted.
            return null;
        }

        byte peripheralAddress = decoder.readByte();
        if (peripheralAddress != senderAddress) {
            // If the peripheral address is different than the sender address, then the packet is
            // malformed and is ignored.
            return null;
        }

        // Protocol.fromId always receives the BUS id here, because of the protocol check above.
        return new Peripheral(
            AddressId.of(senderAddress),
            Protocol.fromId(senderProtocol),
            decoder.readBytes(UUID_LENGTH_IN_BYTES)
        );
    }

    private void processComplete() {
        transitionTo(States.COMPLETE);

        // Prevents finishing twice when completion is reached after the machine has already
        // finished.
        if (isFinished()) {
            return; // safeguard
        }

        finishWithResult(Lists.newArrayList(mPeripherals.values()));
    }
}
