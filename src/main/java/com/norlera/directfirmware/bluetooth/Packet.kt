package com.norlera.directfirmware.bluetooth

class Packet(
    val payload: ByteArray
) {
    companion object {
        /**
         * These are declared as Int, so comparing them with a Byte requires toByte(): 0xAA is 170
         * as an Int but -86 as a Byte.
         */
        const val START_OF_PACKET: Int = 0xAA

        const val END_OF_PACKET: Int = 0xBB

        const val DATA_ESCAPE_SEQUENCE: Int = 0xCC

        /**
         * This is not in the escapable set.
         */
        const val END_OF_STRING: Int = 0x00

        /**
         * Checks if a byte value can be escaped by a DATA_ESCAPE_SEQUENCE.
         *
         * @param value The byte value to check.
         * @return `true` if the value can be escaped, `false` otherwise.
         */
        fun isEscapableValue(value: Byte): Boolean =
            value == START_OF_PACKET.toByte()
                    || value == DATA_ESCAPE_SEQUENCE.toByte()
                    || value == END_OF_PACKET.toByte()
    }
}
