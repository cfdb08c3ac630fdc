/*
 * Builds a framed packet byte by byte. Construction writes the start marker, each write method
 * appends values with escaping, and encode appends the end marker and hands the bytes to Packet.
 * Calls can be chained because each writer returns this. After encode the buffer is set to null,
 * so any later call on the same encoder throws NullPointerException through the !! accesses.
 */
package com.norlera.directfirmware.bluetooth

import okio.Buffer

class PacketEncoder {
    enum class DataLengthSize {
        ONE_BYTE,
        TWO_BYTES
    }

    private var mBuffer: Buffer? = Buffer()

    companion object {
        private const val MAXIMUM_ONE_BYTE_DATA_LENGTH = 255
        private const val MAXIMUM_TWO_BYTE_DATA_LENGTH = 65535
    }

    init {
        mBuffer!!.writeByte(0xAA)
    }

    fun encode(): Packet {
        mBuffer!!.writeByte(0xBB)
        val packet = Packet(mBuffer!!.readByteArray())
        mBuffer = null
        return packet
    }

    fun writeRaw(b: Byte): PacketEncoder {
        return writeByte(b)
    }

    fun writeBytes(bytes: ByteArray): PacketEncoder {
        for (byte in bytes) {
            writeByte(byte)
        }
        return this
    }

    /**
     * A byte that Packet.isEscapableValue accepts is written as the escape byte 0xCC followed by
     * itself, the pair that PacketDecoder undoes.
     */
    fun writeByte(b: Byte): PacketEncoder {
        if (Packet.isEscapableValue(b)) {
            writeEscapedByte(b)
        } else {
            mBuffer!!.writeByte(b.toInt())
        }
        return this
    }

    private fun writeEscapedByte(data: Byte) {
        mBuffer!!.writeByte(0xCC)
        mBuffer!!.writeByte(data.toInt())
    }

    fun writeData(bytes: ByteArray): PacketEncoder {
        return writeData(bytes, DataLengthSize.TWO_BYTES)
    }

    fun writeData(bytes: ByteArray?, dataLengthSize: DataLengthSize): PacketEncoder {
        // Null or empty input writes nothing, not even a length prefix.
        if (bytes == null || bytes.isEmpty()) {
            return this
        }
        val dataLength = bytes.size
        checkMaximumLength(dataLength, dataLengthSize)
        if (dataLengthSize == DataLengthSize.ONE_BYTE) {
            writeByte(dataLength.toByte())
        } else {
            writeShort(dataLength)
        }
        return writeBytes(bytes)
    }

    fun writeString(value: String): PacketEncoder {
        val valueBytes = value.toByteArray(charset("US-ASCII"))
        writeBytes(valueBytes)
        // The zero terminator is written directly, bypassing the escape check;
        // PacketDecoder.readString scans for this byte.
        mBuffer!!.writeByte(0)
        return this
    }

    fun writeStringForData(value: String): PacketEncoder {
        val valueBytes = value.toByteArray(charset("US-ASCII"))
        writeBytes(valueBytes)
        return this
    }

    /**
     * A ONE_BYTE length allows at most 255 bytes and TWO_BYTES at most 65535. Larger input throws
     * IllegalArgumentException before anything is written.
     */
    private fun checkMaximumLength(byteCount: Int, dataLengthSize: DataLengthSize) {
        val maximumDataLength = if (dataLengthSize == DataLengthSize.ONE_BYTE)
            MAXIMUM_ONE_BYTE_DATA_LENGTH
        else
            MAXIMUM_TWO_BYTE_DATA_LENGTH
        checkMaximumLength(byteCount, maximumDataLength)
    }

    private fun checkMaximumLength(byteCount: Int, maximumDataLength: Int) {
        checkArgument(byteCount <= maximumDataLength, String.format("Cannot write more than [%s] bytes, got [%s].", maximumDataLength, byteCount))
    }

    private fun checkArgument(expression: Boolean, errorMessage: Any) {
        if (!expression) {
            throw IllegalArgumentException(errorMessage.toString())
        }
    }

    fun writeShort(data: Int): PacketEncoder {
        // Writes the low 16 bits big-endian, each byte escaped on its own, so 300 gives 01 2C.
        return writeByte(((data shr 8) and 0xFF).toByte()).writeByte((data and 0xFF).toByte())
    }

    fun writeType(type: CommandType): PacketEncoder {
        return writeShort(type.value)
    }
}
