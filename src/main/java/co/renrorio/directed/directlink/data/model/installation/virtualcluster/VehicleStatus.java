/*
 * Wraps one D2D message and answers questions about it for the virtual cluster. The brake and
 * handbrake checks compare the message's status type against on/off constants, while the input and
 * extended status checks compare the message's exact runtime class. The payload getters cast the
 * message to the expected class and return its payload, or throw IllegalStateException when the
 * class differs, so callers should test the matching is...Type method first.
 */
package co.renrorio.directed.directlink.data.model.installation.virtualcluster;

import co.renrorio.directardware.protocol.d2d.D2DExtendedStatusMessage;
import co.renrorio.directardware.protocol.d2d.D2DInputStatusMessage;
import co.renrorio.directardware.protocol.d2d.D2DMessage;
import co.renrorio.directardware.protocol.d2d.D2DStatusMessageType;
import co.renrorio.directardware.status.ExtendedStatus;
import co.renrorio.directardware.status.InputStatus;

/**
 * Wrapper surrounding a type of status message.
 * Useful to abstract away the token extraction and transformation into domain specific data for virtual cluster.
 */
public class VehicleStatus {
    private D2DMessage<?> mMessage;

    public VehicleStatus(D2DMessage<?> message) {
        this.mMessage = message;
    }

    public boolean isBrakeType() {
        // True for both on and off messages; isBrakePushed tells them apart. Unlike isType, these
        // type checks call getType without first checking for a null message.
        return mMessage.getType() == D2DStatusMessageType.SET_BRAKE_ON ||
                mMessage.getType() == D2DStatusMessageType.SET_BRAKE_OFF;
    }

    public boolean isHandbrakeType() {
        return mMessage.getType() == D2DStatusMessageType.SET_HANDBRAKE_ON ||
                mMessage.getType() == D2DStatusMessageType.SET_HANDBRAKE_OFF;
    }

    public boolean isInputStatusType() {
        return isType(D2DInputStatusMessage.class);
    }

    public boolean isExtendedStatusType() {
        return isType(D2DExtendedStatusMessage.class);
    }

    public boolean isBrakePushed() {
        return mMessage.getType() == D2DStatusMessageType.SET_BRAKE_ON;
    }

    public boolean isHandbrakeEngaged() {
        return mMessage.getType() == D2DStatusMessageType.SET_HANDBRAKE_ON;
    }

    public InputStatus getInputStatus() {
        return extractPayload(D2DInputStatusMessage.class);
    }

    public ExtendedStatus getExtendedStatus() {
        return extractPayload(D2DExtendedStatusMessage.class);
    }

    private boolean isType(Class<? extends D2DMessage<?>> type) {
        // Uses exact class equality, so a subclass of the requested message class does not match.
        return mMessage != null && mMessage.getClass().equals(type);
    }

    private <R, T extends D2DMessage<R>> T asType(Class<T> type) {
        if (!isType(type)) {
            throw new IllegalStateException(String.format("Trying to extract payload from type [%s] while expecting [%s].", mMessage.getClass(), type));
        } else {
            // The unchecked cast is backed by the exact-class check above.
            return (T) mMessage;
        }
    }

    private <R, T extends D2DMessage<R>> R extractPayload(Class<T> type) {
        // The payload type follows from the message class's type argument, so passing
        // D2DInputStatusMessage yields an InputStatus, as getInputStatus relies on.
        return asType(type).getPayload();
    }
}
