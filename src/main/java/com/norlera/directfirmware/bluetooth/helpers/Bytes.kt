package com.norlera.directfirmware.bluetooth.helpers

object Bytes {
    /**
     * Bit 0 is the least significant bit of b.
     */
    fun isBitSet(b: Byte, bit: Int): Boolean {
        return (b.toInt() shr bit) and 1 == 1
    }

    /**
     * Hex dump for logs, in the form addData(hexString) reads: "AA 00 BB".
     */
    fun printableBytes(bytes: ByteArray): String {
        return bytes.joinToString(" ") { String.format("%02X", it) }
    }

    /**
     * Two hex digits per byte, no separators: "AA00BB" gives three bytes.
     */
    fun hexToBytes(hex: String): ByteArray {
        return ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
    }
}
