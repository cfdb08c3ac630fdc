/*
 * Collects incoming byte chunks into one framed packet held in data, deciding from the last bytes
 * whether the end marker has arrived. Chunks go through addData. Once isEndOfPacket is true,
 * further chunks are ignored until clear resets data, lastPacketByte and the flag. test feeds a
 * fixed series of hex chunks through the same path and logs a separator after each case.
 */
package com.norlera.directfirmware.bluetooth

import com.norlera.directfirmware.bluetooth.helpers.Bytes
import timber.log.Timber

class Payload {

    var data: MutableList<Byte> = arrayListOf()
    private var lastPacketByte: Byte? = null
    var isEndOfPacket = false
        private set

    fun test() {
        clear()
        addData("AA CC BB")
        Timber.d("-------------------------------------------------------------------------------------")

        clear()
        addData("AA BB")
        Timber.d("-------------------------------------------------------------------------------------")

        clear()
        addData("AA 00 00 00 00 BB")
        Timber.d("-------------------------------------------------------------------------------------")

        clear()
        addData("AA 00 BB")
        Timber.d("-------------------------------------------------------------------------------------")

        clear()
        addData("AA 00 00 00 00 CC")
        addData("BB 00 BB")
        Timber.d("-------------------------------------------------------------------------------------")

        clear()
        addData("AA 00 CC")
        addData("CC BB")
        Timber.d("-------------------------------------------------------------------------------------")

        clear()
        addData("AA 00 CC")
        addData("AA 00 00 CC")
        addData("CC 00 00")
        addData("BB")
        Timber.d("-------------------------------------------------------------------------------------")

        clear()
        addData("AA 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00")
        addData("BB")
        Timber.d("-------------------------------------------------------------------------------------")

        clear()
        addData("00 00 00")
        addData("00 00 00 BB")
        Timber.d("-------------------------------------------------------------------------------------")
    }

    fun addData(hexString: String) {
        // Spaces are removed before conversion, so "AA CC BB" and "AACCBB" give the same bytes.
        val trimmed = hexString.replace(" ", "")
        val bytes = Bytes.hexToBytes(trimmed.trim())
        addData(bytes)
    }

    fun addData(bytes: ByteArray) {
        Timber.d("addData byteCount: ${bytes.size} isEndOfPacket? $isEndOfPacket")

        // While nothing is collected, a chunk that does not open with the start marker 0xAA is
        // dropped.
        if (data.isEmpty() && bytes.isNotEmpty()) {
            if (bytes[0] != 0xAA.toByte()) {
                Timber.d("addData Packet does not start with AA")
                return
            }
        }

        if (bytes.isNotEmpty() && !isEndOfPacket) {
            if (bytes[0] == 0xAA.toByte()) { // starting a new packet unless the previous byte escaped it
                lastPacketByte?.let {
                    if (it != 0xCC.toByte()) clear()
                } ?: run {
                    clear()
                }
            }
            data.addAll(bytes.toMutableList())
            // lastPacketByte keeps the final byte across calls, and the restart check reads it
            // when the next chunk opens with 0xAA.
            lastPacketByte = data[data.size - 1]
            val isLastChar: Byte? = if (data.size >= 2) data[data.size - 2] else null
            val isTargetCharPattern: Boolean = isLastChar?.let {
                it == 0xCC.toByte()
            } ?: false
            val isSecondToLastChar: Boolean = if (data.size >= 3) {
                data[data.size - 3] == 0xCC.toByte()
            } else {
                false
            }
            // A trailing BB ends the packet unless it is escaped by a single preceding CC
            lastPacketByte?.let {
                // For a tail of 00 BB the flag is set. For 00 CC BB the BB is escaped and the flag
                // stays false. For CC CC BB the first CC escapes the second, so the BB ends the
                // packet. Only a trailing BB is tested, so a chunk ending with any other byte
                // leaves the flag unchanged.
                if (it == 0xBB.toByte()) {
                    isEndOfPacket =
                        (!isTargetCharPattern || (isTargetCharPattern && isSecondToLastChar))
                }
            }
            Timber.d("addData: Data Added -> isEndOfPacket: $isEndOfPacket)")
        }
    }

    fun clear() {
        isEndOfPacket = false
        lastPacketByte = null
        data.clear()
    }
}
