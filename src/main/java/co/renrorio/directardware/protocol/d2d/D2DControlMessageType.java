package co.renrorio.directardware.protocol.d2d;

/**
 * Commands sent to the vehicle interface with no parameters (ids chosen: consecutive from 0xA0, free among the request ids).
 */
public enum D2DControlMessageType implements D2DMessageType {
    FN_ARM(0xA0),
    FN_DISARM(0xA1),
    FN_LOCK_REM1_ON(0xA2),
    FN_LOCK_REM2_ON(0xA3),
    FN_LOCK_REM3_ON(0xA4),
    FN_UNLOCK_ALL_REM1_ON(0xA5),
    FN_UNLOCK_ALL_REM2_ON(0xA6),
    FN_UNLOCK_ALL_REM3_ON(0xA7),
    FN_UNLOCK_DR_REM1_ON(0xA8),
    FN_TRUNK_REM1_ON(0xA9),
    FN_TRUNK_REM2_ON(0xAA),
    FN_TRUNK_REM3_ON(0xAB),
    FN_SHORT_TRUNK(0xAC),
    FN_PANIC_REM1_ON(0xAD),
    FN_PANIC_REM1_OFF(0xAE),
    FN_PANIC_REM2_ON(0xAF),
    FN_PANIC_REM2_OFF(0xB0),
    FN_PANIC_REM3_ON(0xB1),
    FN_PANIC_REM3_OFF(0xB2),
    FN_AUX1_REM1_ON(0xB3),
    FN_AUX1_REM2_ON(0xB4),
    FN_AUX1_REM3_ON(0xB5),
    FN_AUX2_REM1_ON(0xB6),
    FN_AUX2_REM2_ON(0xB7),
    FN_AUX2_REM3_ON(0xB8),
    FN_AUX3_REM1_ON(0xB9),
    FN_AUX3_REM2_ON(0xBA),
    FN_AUX3_REM3_ON(0xBB),
    FN_AUX4_REM1_ON(0xBC),
    FN_AUX4_REM2_ON(0xBD),
    FN_AUX4_REM3_ON(0xBE),
    FN_START_REM(0xBF),
    FN_STOP_REM(0xC0),
    FN_START_STOP_REM(0xC1),
    FN_LONG_START(0xC2),
    FN_VALET_TOGGLE(0xC3),
    FN_ACC_ON(0xC4),
    FN_ACC_OFF(0xC5),
    FN_CAR_IGN_ON(0xC6),
    FN_CAR_IGN_OFF(0xC7),
    FN_IGN_ON(0xC8),
    FN_IGN_OFF(0xC9),
    FN_DOME_ON(0xCA),
    FN_DOME_OFF(0xCB),
    FN_GWR_ON(0xCC),
    FN_GWR_OFF(0xCD),
    FN_PARKING_ON(0xCE),
    FN_PARKING_OFF(0xCF),
    FN_START_ON(0xD0),
    FN_START_OFF(0xD1);

    private final int mId;

    D2DControlMessageType(int id) {
        mId = id;
    }

    @Override
    public int getId() {
        return mId;
    }
}
