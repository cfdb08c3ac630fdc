package co.renrorio.directardware.protocol.d2d;

/**
 * Answers from the vehicle interface (ids from the device protocol); the parameters after the id are SET_2WAY_STATUS 4, SET_EXTENDED_STATUS 3, SET_STATUS 2, SET_ODO 3, SET_RPM 2, SET_VIN_1 2, SET_VIN_2 to 6 3, the others 1 byte.
 */
public enum D2DResponseMessageType implements D2DMessageType {
    SET_2WAY_STATUS(0xD0),
    SET_BAT_VOLT(59),
    SET_CLR_DTC(54),
    SET_DTC(52),
    SET_ENG_TEMP(245),
    SET_EXTENDED_STATUS(0x75),
    SET_FUEL_LEVEL(55),
    SET_ODO(58),
    SET_RUNTIME(0x5A),
    SET_RPM(243),
    SET_SPEED(250),
    SET_STATUS(0xFE),
    SET_TPMS(62),
    SET_SENS_TEMP(246),
    SET_VIN_1(33),
    SET_VIN_2(34),
    SET_VIN_3(35),
    SET_VIN_4(36),
    SET_VIN_5(37),
    SET_VIN_6(38);

    private final int mId;

    D2DResponseMessageType(int id) {
        mId = id;
    }

    @Override
    public int getId() {
        return mId;
    }
}
