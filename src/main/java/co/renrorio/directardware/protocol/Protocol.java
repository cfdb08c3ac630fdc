package co.renrorio.directardware.protocol;

/**
 * Protocols a packet or peripheral speaks on the module.
 */
public enum Protocol {
    BUS((byte) 0x04),
    D2D((byte) 0x10),
    SENSOR((byte) 0x14),
    UNKNOWN((byte) 0xFF);

    private final byte mId;

    Protocol(byte id) {
        mId = id;
    }

    public byte getId() {
        return mId;
    }

    /**
     * Any id that is not listed gives UNKNOWN.
     */
    public static Protocol fromId(byte id) {
        for (Protocol protocol : values()) {
            if (protocol.mId == id) {
                return protocol;
            }
        }
        return UNKNOWN;
    }
}
