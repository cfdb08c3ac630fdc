package co.renrorio.directardware.packet;

/**
 * XKL packet type codes, the only place they are defined. Requests carry the code big-endian after
 * the start byte, responses little-endian.
 *
 * <p>Codes marked "chosen" are not given by the device protocol library; they were picked once
 * here, in free ranges, and a device stand-in must use the same values.
 */
public enum XklPacketType {
    PING(0x0000),

    D2D_FORWARD(0x0104),
    D2D_RECEIVE(0x0201),
    D2D_FORWARD_AKN(0x0206),
    MP_FORWARD(0x0230),
    MP_RESPONSE(0x0231),

    RESET_CPU_DONE(0x030F),
    RESET_CPU_REQUEST(0x040C),

    FLASH_OPEN(0x0601),
    NVFS_RD(0x0602),
    NVFS_WR(0x0603),
    NVFS_DEL(0x0604),
    FLASH_EXECUTE(0x0605),
    FLASH_SUPPLY_MORE_DATA(0x0606),
    FLASH_SUPPLY_MORE_DATA_CONFIRMATION(0x0607),
    FLASH_OPEN_AKN(0x0609),
    FLASH_HARDWARE_ATTACHED(0x060A),
    FLASH_DUMP_BEGIN(0x060C),
    FLASH_DUMP_PROGRESS(0x060D),
    FLASH_DUMP_COMPLETE(0x060E),
    NVFS_RD_AKN(0x060F),
    NVFS_RD_COMPLETE(0x0610),
    NVFS_RD_ERROR(0x0611),
    NVFS_WR_AKN(0x0612),
    NVFS_WR_COMPLETE(0x0613),
    NVFS_WR_ERROR(0x0614),
    FLASH_NVFS_DEL_AKN(0x0615),
    FLASH_ENTRY_NVFS_DEL_COMPLETE(0x0616),
    FLASH_ENTRY_NVFS_DEL_ERROR(0x0617),
    FLASH_REQUEST_MORE_DATA(0x0618),
    FLASH_BOOT_FLASHING_COMPLETE(0x0619),
    /** Chosen: answer to FLASH_SUPPLY_MORE_DATA_CONFIRMATION. */
    FLASH_MORE_DATA_DONE_ACK(0x061A),
    /** Chosen: request [1-byte length 40][signature]; answered by AKN then COMPLETE or ERROR. */
    FLASH_NVFS_AUTHSIG(0x061B),
    FLASH_NVFS_AUTHSIG_AKN(0x061C),
    FLASH_NVFS_AUTHSIG_COMPLETE(0x061D),
    FLASH_NVFS_AUTHSIG_ERROR(0x061E),
    /** Chosen: request with no body; COMPLETE carries the trust bytes, ERROR has no body. */
    NVFS_TRUST(0x0620),
    NVFS_TRUST_COMPLETE(0x0621),
    NVFS_TRUST_ERROR(0x0622),

    ALLOW_USER_PAIRING(0x0802),
    XPRESSKIT_GET(0x0821),
    /** Chosen: whitelist requests; see WhiteListOperations for the bodies. */
    WHITELIST_READS(0x0830),
    WHITELIST_READS_COMPLETE(0x0831),
    WHITELIST_NAME1(0x0832),
    WHITELIST_DELETE(0x0833),
    WHITELIST_MAKE_PRIMARY(0x0834),
    /** Chosen: answer to the whitelist writes, body [XklResponseStatus]. */
    WHITELIST_ACK(0x0835),
    /** Chosen: request [sequence u16 BE]; answer described in ReadBroadcastEventsStateMachine. */
    BROADCAST_EVENTS_READ(0x0840),
    BROADCAST_EVENTS_COMPLETE(0x0841),
    GENERAL_INFO(0x08E0),
    GENERAL_INFO_COMPLETE(0x08E2),
    GENERAL_INFO_ERROR(0x08E3),
    /** Chosen: one-way request, the device then drops the link. */
    FORCE_DISCONNECT(0x08FD),
    /** Request with no body; chosen: the device acknowledges with the same type. */
    HARD_RESET(0x08FE),
    /** Chosen: sent by the device, in place of an answer, when its own exchange timed out. */
    NGMM_INTERNAL_TIMEOUT_ERROR(0x08FF),

    UNKNOWN(-1);

    private final int mValue;

    XklPacketType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Any code that is not listed gives UNKNOWN.
     */
    public static XklPacketType forValue(int value) {
        for (XklPacketType type : values()) {
            if (type.mValue == (value & 0xFFFF)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
