package com.norlera.directfirmware.bluetooth.ds4

/**
 * Response from dongle message is a single byte id, followed by byte parameters.
 * The length of each message includes 1 byte for the message id.
 * */
enum class D2dResMessageType(
    val id: Int,
    val messageByteCount: Int
) {
    /**
     * Ids above 127, such as 0xD0 or 250, turn negative as a signed Byte; 0xFE becomes -2.
     */
    SET_2WAY_STATUS(0xD0, 5),
    SET_AUTH_RESPONSE(0xE0, 5),
    SET_BAT_VOLT(59, 2),
    SET_CLR_DTC(54, 2),
    SET_DTC(52, 2),
    SET_DTC_CODE(53, 3),
    SET_ENG_TEMP(245, 2),
    SET_EXTENDED_STATUS(0x75, 4),
    SET_EXTENDED_STATUS_SUPPORT(0x57, 4),
    SET_FUEL_LEVEL(55, 2),
    SET_FW_ID(0x53, 3),
    SET_FW_VERSION(0x55, 3),
    SET_HW_VERSION(0x52, 3),
    SET_INT_TEMP(240, 2),
    /**
     * Four bytes: the id followed by three data bytes.
     */
    SET_ODO(58, 4),
    SET_PLATFORM_ID(0x51, 3),
    SET_PROTOCOL_VER(0x4A, 3),
    SET_RUNTIME(0x5A, 2),
    SET_RPM(243, 3),
    SET_SPEED(250, 2),
    SET_STATUS(0xFE, 3),
    SET_TPMS(62, 2),
    SET_SENS_TEMP(246, 2),
    SET_VIN_1(33, 3),
    SET_VIN_2(34, 4),
    SET_VIN_3(35, 4),
    SET_VIN_4(36, 4),
    SET_VIN_5(37, 4),
    SET_VIN_6(38, 4),
}
