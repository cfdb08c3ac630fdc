package co.renrorio.directardware.protocol.d2d;

/**
 * A decoded D2D message: its type and, for typed messages, the decoded parameters.
 */
public class D2DMessage<P> {

    private final D2DMessageType mType;
    private final P mPayload;

    public D2DMessage(D2DMessageType type) {
        this(type, null);
    }

    public D2DMessage(D2DMessageType type, P payload) {
        mType = type;
        mPayload = payload;
    }

    public D2DMessageType getType() {
        return mType;
    }

    public P getPayload() {
        return mPayload;
    }

    @Override
    public String toString() {
        return String.format("%s [%s]", mType, mPayload);
    }
}
