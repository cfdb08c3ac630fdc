/*
 * Lists the request messages for the dongle, each with its id value and a byte count; every count
 * is 1 except REQ_CLR_DTC and REQ_DTC_CODE, which are 2.
 */
package com.norlera.directfirmware.bluetooth.ds4

/**
 * Request to dongle message is a single byte id, followed by byte parameters.
 * */
enum class D2dReqMessageType(
    val id: Int,
    val messageByteCount: Int
) {
    REQ_2WAY_STATUS(0x7E, 1),
    REQ_AUTH_CHALLENGE(0x60, 1),
    REQ_BAT_VOLT(11, 1),
    REQ_CLR_DTC(6, 2),
    REQ_DTC(4, 1),
    REQ_DTC_CODE(3, 2),
    REQ_ENG_TEMP(5, 1),
    REQ_EXTENDED_STATUS(0x7F, 1),
    REQ_EXTENDED_STATUS_SUPPORT(0x56, 1),
    /**
     * 0x80 is 128, beyond a signed Kotlin Byte, so toByte() yields -128 with the same bit pattern.
     */
    REQ_EXTENDED_STATUS_SUPPORT_SYNC(0x80, 1),
    REQ_FUEL_LEVEL(7, 1),
    REQ_INPUT_STATUS(1, 1),
    REQ_INT_TEMP(15, 1),
    REQ_MODULE_INFO(0x50, 1),
    REQ_ODO(10, 1),
    REQ_PROTOCOL_VER(0x49, 1),
    REQ_RPM(12, 1),
    REQ_RUNTIME(0x59, 1),
    REQ_SPEED(13, 1),
    REQ_TPMS(14, 1),
    REQ_SENS_TEMP(2, 1),
    REQ_VIN_1(17, 1),
    REQ_VIN_2(18, 1),
    REQ_VIN_3(19, 1),
    REQ_VIN_4(20, 1),
    REQ_VIN_5(21, 1),
    REQ_VIN_6(22, 1),
}
