package co.renrorio.directardware.packet;

/**
 * Status byte that some answers carry (chosen: 0 is success, anything else is a failure).
 */
public enum XklResponseStatus {
    SUCCESS((byte) 0x00),
    FAILURE((byte) 0x01);

    private final byte mId;

    XklResponseStatus(byte id) {
        mId = id;
    }


    public static XklResponseStatus fromId(byte id) {
        return id == SUCCESS.mId ? SUCCESS : FAILURE;
    }
}
