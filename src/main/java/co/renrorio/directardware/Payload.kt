/*
 * Collects incoming byte chunks into one packet buffer and flags when the packet is complete.
 * Callers feed chunks to addData and read the bytes with toByteArray once isEndOfPacket is set.
 * They must then call clear, because a finished buffer ignores further input.
 */
package co.renrorio.directardware

import timber.log.Timber

class Payload {

    var data: MutableList<Byte> = ArrayList()
    var isEndOfPacket: Boolean = false
        private set
    /**
     * Holds the last stored byte. A 0xCC here stops a following chunk that starts with 0xAA from
     * wiping the buffer.
     */
    private var lastPacketByte: Byte? = null

    fun toByteArray(): ByteArray {
        return data.toByteArray()
    }

    fun addData(bytes: ByteArray) {
        Timber.d("addData byteCount: ${bytes.count()} isEndOfPacket? $isEndOfPacket")
        // Empty chunks are skipped. Once a packet is complete, all input is dropped until clear()
        // resets the flag.
        if (bytes.isNotEmpty() && !isEndOfPacket) {
            //Clear any partial packets if the new packet is a full new one.
            if (bytes[0] == 0xAA.toByte()) {
                if (lastPacketByte != 0xCC.toByte()) {
                    clear()
                }
            }

            this.data.addAll(bytes.toList())
            lastPacketByte = this.data.last()
            val secondLastByte = if (this.data.size >= 2) this.data[this.data.size - 2] else null
            val isSecondLastByteSplitPacket =
                secondLastByte != null && secondLastByte == 0xCC.toByte()
            val thirdLastByte = if (this.data.size >= 3) this.data[this.data.size - 3] else null
            val isThirdLastByteSplitPacket =
                thirdLastByte != null && thirdLastByte == 0xCC.toByte()
            // A trailing 0xBB ends the packet unless a single 0xCC precedes it. For example, [..,
            // 0xCC, 0xBB] stays open, while [.., 0xCC, 0xCC, 0xBB] ends.
            isEndOfPacket =
                lastPacketByte == 0xBB.toByte() && (!isSecondLastByteSplitPacket || isThirdLastByteSplitPacket)
            Timber.d("addData: Data Added -> isEndOfPacket: $isEndOfPacket)")
        }
    }

    fun clear() {
        this.isEndOfPacket = false
        this.lastPacketByte = null
        this.data.clear()
    }
}
