/*
 * Maps the numeric packet type codes of the Bluetooth protocol to named commands and back. When
 * the class loads, the companion builds one code-to-entry table from every entry. All three
 * lookups read that table, whether they start from a byte, an int or a hex string, and each
 * returns PACKET_UNKNOWN for a code the table lacks.
 */
package com.norlera.directfirmware.bluetooth

import com.norlera.directfirmware.bluetooth.exceptions.InvalidPacketTypeException

@Suppress("EnumEntryName")
enum class CommandType(val value: Int) {
    FLASH_OPEN(0x0601),
    FLASH_OPEN_AKN(0x0609),
    FLASH_HARDWARE_ATTACHED(0x060a),
    FLASH_HARDWARE_DETACHED(0x060b),
    FLASH_DUMP_BEGIN(0x060c),
    FLASH_DUMP_PROGRESS(0x060d),
    FLASH_DUMP_COMPLETE(0x060e),
    NVFS_RD(0x0602),
    NVFS_WR(0x0603),
    NVFS_DEL(0x0604),
    NVFS_RD_AKN(0x060f),
    NVFS_RD_COMPLETE(0x0610),
    NVFS_RD_ERROR(0x0611),
    NVFS_WR_AKN(0x0612),
    NVFS_WR_COMPLETE(0x0613),
    NVFS_WR_ERROR(0x0614),
    NVFS_DEL_AKN(0x0615),
    NVFS_DEL_COMPLETE(0x0616),
    NVFS_DEL_ERROR(0x0617),
    FLASH_EXECUTE(0x0605),
    FLASH_SUPPLY_MORE_DATA(0x0606),
    FLASH_SUPPLY_MORE_DATA_CONFIRMATION(0x0607),
    FLASH_REQUEST_MORE_DATA(0x0618),
    FLASH_BOOT_FLASHING_COMPLETE(0x0619),
    FLASH_TO_IOS(0x0608),
    RESET_CPU_REQUEST(0x040C),
    RESET_CPU_DONE(0x030f),
    GENERAL_INFO(0x08e0),
    GENERAL_INFO_AKN(0x08e1),
    GENERAL_INFO_COMPLETE(0x08e2),
    GENERAL_INFO_ERROR(0x08e3),
    GFS_SPACE(0x0A00),
    GFS_DIR(0x0A01),
    GFS_READ(0x0A02),
    GFS_READDATA(0x0A03),
    GFS_WRITE(0x0A04),
    GFS_WRITEDATA(0x0A05),
    GFS_PAUSE(0x0A06),
    GFS_DEL(0x0A07),
    GFS_TOTAL(0x0A0E),
    RF_BOOTLOADER_BEGIN(0x0B01),
    PLAY_SOUND(0x0A10),
    TEST_MODE_SENSOR(0x08F1),
    HARD_RESET(0x08FE),
    MP_FORWARD(0x0230),
    MP_RESPONSE(0x0231),

    IOS_TO_D2D_ENTRY(0x0100),
    D2D_POWER_RESET_REQUEST(0x0101),
    D2D_OPEN(0x0102),
    D2D_CLOSE(0x0103),
    D2D_FORWARD(0x0104),
    D2D_PACKET_ADD_TO_BUFFER(0x0105),
    D2D_PACKET_BUFFER_SEND(0x0106),
    D2D_PACKET_BUFFER_CLEAR(0x0107),
    D2D_SET_BAUD(0x0108),
    D2D_FLASH_ENTER_REQUEST(0x0109),
    D2D_BRIDGE_ENABLE_DISABLE(0x0110),

    D2D_TO_IOS_ENTRY(0x0200),
    D2D_RECEIVE(0x0201),
    D2D_POWER_RESET_COMPLETE(0x0202),
    D2D_OPEN_AKN(0x0203),
    D2D_CLOSE_AKN(0x0204),
    D2D_POWER_RESET_AKN(0x0205),
    D2D_FORWARD_AKN(0x0206),
    D2D_PACKET_ADDED_TO_BUFFER_AKN(0x0207),
    D2D_PACKET_BUFFER_SEND_AKN(0x0208),
    D2D_PACKET_BUFFER_CLEAR_AKN(0x0209),
    D2D_SET_BAUD_AKN(0x020a),
    D2D_FLASH_ENTER_ACK(0x020b),
    D2D_BRIDGE_ENABLE_AKN(0x020c),
    D2D_BRIDGE_DISABLE_AKN(0x020d),

    ALLOW_USER_PAIRING(0x0802),
    BLE_DONE(0xFFFF),

    XPRESSKIT_GET(0x0821),

    TIME_INDICATION(0x08FC),

    // Others unknown
    PACKET_UNKNOWN(-1),
    PING(0x0000),
    PAIR_TO(0x0900),
    UNPAIR_WITH(0x0902),
    /**
     * FORWARD_MP and RESPONSE_MP reuse the codes of MP_FORWARD and MP_RESPONSE. Since associateBy
     * keeps the last entry for each key, lookups of 0x0230 and 0x0231 return these two and never
     * the earlier names.
     */
    FORWARD_MP(0x0230),
    RESPONSE_MP(0x0231);

    companion object {
        private val map: kotlin.collections.Map<Int, CommandType>

        init {
            map = values().associateBy(CommandType::value)
        }

        /**
         * Byte is signed, so only codes 0x00 to 0x7F can match here. A byte 0xAA becomes -86 and
         * yields PACKET_UNKNOWN, while a byte 0xFF becomes -1 and lands on PACKET_UNKNOWN through
         * its own entry.
         */
        fun fromByte(value: Byte) = map[value.toInt()] ?: PACKET_UNKNOWN

        fun from(value: Int) = if (map.containsKey(value)) map.getValue(value) else PACKET_UNKNOWN

        /**
         * Removes every "0x", in any case, then parses the rest as hex, so "0x060A" gives 1546,
         * FLASH_HARDWARE_ATTACHED. Text that does not parse throws InvalidPacketTypeException, but
         * a valid number with no entry returns PACKET_UNKNOWN.
         */
        fun from(s: String) = try {
            from(s.replace("0x", "", true).toInt(16))
        } catch (t: Throwable) {
            throw InvalidPacketTypeException(s)
        }
    }
}
