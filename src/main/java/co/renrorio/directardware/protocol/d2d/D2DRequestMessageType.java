package co.renrorio.directardware.protocol.d2d;

/**
 * Requests sent to the vehicle interface (ids from the device protocol).
 */
public enum D2DRequestMessageType implements D2DMessageType {
    REQ_2WAY_STATUS(0x7E),
    REQ_BAT_VOLT(11),
    REQ_CLR_DTC(6),
    REQ_DTC(4),
    REQ_ENG_TEMP(5),
    REQ_EXTENDED_STATUS(0x7F),
    REQ_FUEL_LEVEL(7),
    REQ_INPUT_STATUS(1),
    REQ_ODO(10),
    REQ_RPM(12),
    REQ_RUNTIME(0x59),
    REQ_SPEED(13),
    REQ_TPMS(14),
    REQ_SENS_TEMP(2),
    REQ_VIN_1(17),
    REQ_VIN_2(18),
    REQ_VIN_3(19),
    REQ_VIN_4(20),
    REQ_VIN_5(21),
    REQ_VIN_6(22);

    private final int mId;

    D2DRequestMessageType(int id) {
        mId = id;
    }

    @Override
    public int getId() {
        return mId;
    }
}
