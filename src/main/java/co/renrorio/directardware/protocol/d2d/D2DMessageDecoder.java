package co.renrorio.directardware.protocol.d2d;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.status.ExtendedStatus;
import co.renrorio.directardware.status.InputStatus;

import java.util.Arrays;

/**
 * Decodes the body of a D2D_RECEIVE packet: the message id byte, then its parameters. Extended
 * and input statuses become typed messages, status ids a plain message, other answers a message
 * carrying their parameter bytes. Unknown ids and malformed statuses give null.
 */
public final class D2DMessageDecoder {

    /**
     * Reads from the decoder after the packet type.
     */
    public static D2DMessage<?> decode(XklPacketDecoder packet) throws XklPacketException {
        return packet.isEmpty() ? null : decode(packet.cloneBytes());
    }

    public static D2DMessage<?> decode(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }

        int id = data[0] & 0xFF;
        byte[] parameters = Arrays.copyOfRange(data, 1, data.length);

        for (D2DStatusMessageType type : D2DStatusMessageType.values()) {
            if (type.getId() == id) {
                return new D2DMessage<Void>(type);
            }
        }

        if (id == D2DResponseMessageType.SET_EXTENDED_STATUS.getId()) {
            ExtendedStatus status = ExtendedStatus.from(parameters);
            return status == null ? null : new D2DExtendedStatusMessage(status);
        } else if (id == D2DResponseMessageType.SET_STATUS.getId()) {
            InputStatus status = InputStatus.from(parameters);
            return status == null ? null : new D2DInputStatusMessage(status);
        }

        for (D2DResponseMessageType type : D2DResponseMessageType.values()) {
            if (type.getId() == id) {
                return new D2DMessage<>(type, parameters);
            }
        }

        return null;
    }

    private D2DMessageDecoder() {
    }
}
