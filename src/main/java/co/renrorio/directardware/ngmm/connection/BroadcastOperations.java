/*
 * Gives two ways to get D2D messages from the device. The live path reassembles notification
 * pieces from the control-from characteristic into packets and decodes only those of type
 * D2D_RECEIVE. The stored path reads broadcast events from a sequence number through a state
 * machine and keeps those of the D2D protocol. The live path buffers pieces in one Payload held by
 * the instance, so a packet may span several notifications.
 */
package co.renrorio.directardware.ngmm.connection;

import android.content.Context;

import co.renrorio.directardware.Payload;
import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.helper.Bytes;
import co.renrorio.directardware.ngmm.NgmmCharacteristics;
import co.renrorio.directardware.ngmm.broadcast.BroadcastEvent;
import co.renrorio.directardware.ngmm.broadcast.BroadcastEvents;
import co.renrorio.directardware.ngmm.broadcast.ReadBroadcastEventsStateMachine;
import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;
import co.renrorio.directardware.protocol.Protocol;
import co.renrorio.directardware.protocol.d2d.D2DMessage;
import co.renrorio.directardware.protocol.d2d.D2DMessageDecoder;

import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.RxBleDevice;

import java.util.concurrent.TimeUnit;

import rx.Observable;

import timber.log.Timber;

public class BroadcastOperations extends AbstractNgmmDeviceOperations {

    /**
     * Collects notification pieces until the payload reports the end of a packet; it lives as long
     * as this instance, so data carries over between calls of tryDecodeD2DMessage.
     */
    private Payload mPayload = new Payload();

    /* package */ BroadcastOperations(Context context, RxBleDevice device, RxBleConnection connection) {
        super(context, device, connection);

    }

    /**
     * Watch for the D2D messages that will be sent by the device in real time.
     *
     * @return Hot observable that will produce D2D messages.
     */
    public Observable<? extends D2DMessage<?>> d2dMessages() {
        // setupNotification emits an inner observable of byte arrays, which flatMap flattens; each
        // array goes to the decoder, and the null returned for incomplete, non-D2D or undecodable
        // packets is filtered out.
        return getConnection().setupNotification(NgmmCharacteristics.CONTROL_FROM)
            .flatMap(observable -> observable)
            .map(bytes -> tryDecodeD2DMessage(bytes))
            .filter(d2d -> d2d != null);
    }

    public Observable<BroadcastEvents> readEvents(int sequenceNumber) {
        return toObservable(
            new ReadBroadcastEventsStateMachine(
                sequenceNumber,
                getConnection(),
                DEFAULT_TIMEOUT_IN_SECONDS,
                TimeUnit.SECONDS
            )
        ).doOnSubscribe(() -> Timber.d("About to read broadcast events starting at sequence number [%d] from device.", sequenceNumber));
    }

    public Observable<? extends D2DMessage<?>> readD2DEvents(int sequenceNumber) {
        // take(1) keeps only the first BroadcastEvents emission; Observable::from then emits its
        // events one by one for filtering and decoding.
        return readEvents(sequenceNumber)
            .take(1) // unsubscribe after first
            .flatMap(Observable::from)
            .filter(event -> event.getProtocol() == Protocol.D2D)
            .map(event -> D2DMessageDecoder.decode(event.getProtocolData()))
            .filter(d2d -> d2d != null)
            ;
    }

    private D2DMessage<?> tryDecodeD2DMessage(byte[] payloadPiece) {
        try {
            mPayload.addData(payloadPiece);

            if (mPayload.isEndOfPacket()) {
                XklPacketDecoder packet;
                try {
                    // Clearing in finally means a packet that fails to decode is dropped, and the
                    // next piece starts a new packet instead of being appended to bad data.
                    packet = XklPacket.decoder(mPayload.toByteArray());
                } finally {
                    mPayload.clear();
                }

                // The type is checked after the buffer is cleared, so a packet of another type is
                // simply discarded.
                if (packet.readResponseType() != XklPacketType.D2D_RECEIVE) {
                    return null; // not a D2D packet
                }

                return D2DMessageDecoder.decode(packet);
            }

        } catch (XklPacketException e) {
            // Only the current piece is logged, not the whole assembled payload; the method then
            // falls through to return null.
            Timber.d(e, "An error occurred while decoding D2D message from payload [%s].", Bytes.bytesToHex(payloadPiece));
        }

        return null;
    }
}
