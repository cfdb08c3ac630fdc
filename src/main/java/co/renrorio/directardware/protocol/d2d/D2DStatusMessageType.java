package co.renrorio.directardware.protocol.d2d;

/**
 * Unsolicited status messages with no parameters (ids chosen, free among the answer ids).
 */
public enum D2DStatusMessageType implements D2DMessageType {
    SET_BRAKE_ON(0x90),
    SET_BRAKE_OFF(0x91),
    SET_HANDBRAKE_ON(0x92),
    SET_HANDBRAKE_OFF(0x93),
    SET_KEY2GO_READY(0x94);

    private final int mId;

    D2DStatusMessageType(int id) {
        mId = id;
    }

    @Override
    public int getId() {
        return mId;
    }
}
