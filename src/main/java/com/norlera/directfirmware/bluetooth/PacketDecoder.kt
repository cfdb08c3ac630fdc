/*
 * Unframes a received packet and reads its fields. The constructor checks the raw array for the
 * start and end markers, strips them, undoes each escape pair and keeps the result in an okio
 * Buffer. The read methods then consume that buffer from the front. Every read removes bytes, so
 * fields must be read in the order the sender wrote them, and size and isEmpty count only the
 * unread bytes. Lengths, shorts and request types are big-endian and strings end with a zero byte,
 * matching PacketEncoder.
 */
package com.norlera.directfirmware.bluetooth

import com.norlera.directfirmware.bluetooth.exceptions.PacketException
import com.norlera.directfirmware.bluetooth.helpers.Bytes
import java.io.EOFException
import okio.Buffer

class PacketDecoder(payload: ByteArray) {

    enum class Endianness {
        LITTLE,
        BIG
    }

    private val mBuffer: Buffer

    /**
     * Both markers are checked on the raw array before unescaping, so a bad frame throws
     * PacketException before any buffer exists.
     */
    init {
        checkStartOfPacket(payload)
        checkEndOfPacket(payload)
        mBuffer = writeBuffer(payload)
    }

    val size: Long
        get() {
            return mBuffer.size()
        }

    /**
     * Reads from a copy, so the bytes stay available to later reads.
     */
    fun cloneBytes(): ByteArray = mBuffer.clone().readByteArray()

    // Strips the start/end markers and unescapes the payload body
    private fun writeBuffer(payload: ByteArray): Buffer {
        val decodedPayload = Buffer()
        // Starting at 1 and stopping before the last index skips both markers. An escape byte
        // writes the byte after it, and the extra i++ skips that byte. For example, AA 10 CC 7E 20
        // BB decodes to 10 7E 20 when 7E passes Packet.isEscapableValue.
        var i = 1
        while (i < payload.size - 1) {
            val payloadByte = payload[i]
            if (payloadByte == 0xCC.toByte()) {
                writeEscapedByte(decodedPayload, payload, i)
                i++
            } else {
                decodedPayload.writeByte(payload[i].toInt())
            }
            i++
        }
        return decodedPayload
    }

    private fun writeEscapedByte(decodedPayload: Buffer, payload: ByteArray, escapePosition: Int) {
        // Check the next byte is an escapable value
        checkEscapeSequence(payload, escapePosition)
        decodedPayload.writeByte(payload[escapePosition + 1].toInt())
    }

    private fun checkStartOfPacket(payload: ByteArray) {
        if (payload[0] == 0xAA.toByte()) {
            return
        }
        val messageFormat = "Expecting start of packet byte [0x%02X], got [0x%02X] - (" + Bytes.printableBytes(payload) + ")"
        val detailMessage = String.format(messageFormat, 0xAA, payload[0])
        throw PacketException(detailMessage)
    }

    private fun checkEndOfPacket(payload: ByteArray) {
        if (payload[payload.size - 1] == 0xBB.toByte()) {
            return
        }
        val messageFormat = "Expecting end of packet byte [0x%02X], got [0x%02X] - (" + Bytes.printableBytes(payload)
        val detailMessage = String.format(messageFormat, 0xBB, payload[payload.size - 1])
        throw PacketException(detailMessage)
    }

    private fun checkEscapeSequence(payload: ByteArray, escapePosition: Int) {
        if (!hasEnoughBytesForEscapedByte(payload, escapePosition)) {
            throw PacketException("Not enough bytes left to unescape byte")
        }
        val escapableByte = payload[escapePosition + 1]
        if (Packet.isEscapableValue(escapableByte)) {
            return
        }
        val messageFormat = "Expecting an escapable valueAsString following escape byte" +
            " [0x%02X], got [0x%02X] at position: " + escapePosition + "  - (" + Bytes.printableBytes(payload)
        val detailMessage = String.format(messageFormat, 0xCC, escapableByte)
        throw PacketException(detailMessage)
    }

    private fun hasEnoughBytesForEscapedByte(payload: ByteArray, escapePosition: Int): Boolean {
        // The escaped byte must come before the final index, so the end marker is never taken as
        // an escaped value; AA 10 CC BB throws.
        return payload.size > escapePosition + 2
    }

    fun isEmpty() : Boolean {
        return mBuffer.size() == 0L
    }

    fun readByte(): Byte {
        if (mBuffer.size() <= 0) {
            throw PacketException("Not enough bytes to read a single byte")
        }
        return mBuffer.readByte()
    }

    fun readBytes(): ByteArray {
        if (isEmpty()) {
            return ByteArray(0)
        }
        return mBuffer.readByteArray()
    }

    fun readBytes(byteCount: Int): ByteArray {
        if (byteCount <= 0) {
            return ByteArray(0)
        }
        // Clamps to what is left, so asking for 5 bytes with 3 remaining returns those 3 without
        // an error.
        val readableByteCount = if (mBuffer.size() < byteCount) mBuffer.size().toInt() else byteCount
        try {
            return mBuffer.readByteArray(readableByteCount.toLong())
        } catch (err: EOFException) {
            throw PacketException(err.localizedMessage)
        }
    }

    fun readHexLong(): Long = readHexLong(mBuffer.size().toInt())

    fun readHexLong(byteCount: Int): Long {
        val hexString = readHexString(byteCount)
        // All-zero or empty digits return 0 without parsing. Otherwise 01 2C gives "012C" and 300,
        // and a value above Long.MAX_VALUE, such as eight bytes starting with 0x80, makes
        // parseLong throw NumberFormatException.
        if (hexString.trimStart('0').isEmpty()) return 0
        return java.lang.Long.parseLong(hexString, 16)
    }

    fun readData(): ByteArray {
        if (mBuffer.size() < 2) {
            throw PacketException("Not enough bytes to read data length")
        }
        // The length is read as two big-endian bytes, the default layout of
        // PacketEncoder.writeData, and readBytes clamps it to what remains.
        val dataLength = readShort()
        return readBytes(dataLength)
    }

    fun readBytesAsString(byteCount: Int, removeInvalidAtEnd: Boolean = false, removeInvalidAtBegin: Boolean = false): String {
        return processString(readBytes(byteCount), removeInvalidAtEnd, removeInvalidAtBegin)
    }

    fun readDataAsString(removeInvalidAtEnd: Boolean = false, removeInvalidAtBegin: Boolean = false): String {
        return processString(readData(), removeInvalidAtEnd, removeInvalidAtBegin)
    }

    fun readDataAsStringWithNoLength(removeInvalidAtEnd: Boolean = false, removeInvalidAtBegin: Boolean = false): String {
        return processString(readBytes(), removeInvalidAtEnd, removeInvalidAtBegin)
    }

    fun readString(throwsIfNoEof: Boolean = true, removeInvalidAtEnd: Boolean = false, removeInvalidAtBegin: Boolean = false): String {
        val stringBuffer = Buffer()
        // Consumes bytes up to and including the first zero byte, which ends the string and is
        // left out of it. Bytes read before a missing terminator stay consumed even when
        // PacketException is thrown.
        while (mBuffer.size() > 0) {
            val byte = mBuffer.readByte()
            if (byte == 0.toByte()) {
                val utf8String = processString(stringBuffer.readByteArray(), removeInvalidAtEnd, removeInvalidAtBegin)
                return utf8String
            } else {
                stringBuffer.writeByte(byte.toInt())
            }
        }
        if (throwsIfNoEof) {
            throw PacketException("Never reached string termination character")
        } else {
            if (stringBuffer.size() == 0L) {
                return ""
            }
            return processString(stringBuffer.readByteArray(), removeInvalidAtEnd, removeInvalidAtBegin)
        }
    }

    private fun processString(byteArray: ByteArray, removeInvalidAtEnd: Boolean = false, removeInvalidAtBegin: Boolean = false): String {
        if (byteArray.isEmpty()) {
            return ""
        } else {
            if (!removeInvalidAtBegin && !removeInvalidAtEnd) {
                return String(byteArray, Charsets.US_ASCII)
            } else {
                val list = byteArray.toMutableList()
                // Only the chosen ends are trimmed of bytes below 32, 127 and 255. Since
                // Byte.toInt() is signed, bytes from 0x80 up are negative and are also trimmed.
                // With removeInvalidAtEnd, 41 42 0A gives "AB".
                while (removeInvalidAtEnd && list.isNotEmpty() &&
                    (list[list.size - 1].toInt() < 32 || list[list.size - 1].toInt() == 127 || list[list.size - 1].toInt() == 255)
                ) {
                    list.removeAt(list.size - 1)
                }
                while (removeInvalidAtBegin && list.isNotEmpty() &&
                    (list[0].toInt() < 32 || list[0].toInt() == 127 || list[0].toInt() == 255)
                ) {
                    list.removeAt(0)
                }
                return String(list.toByteArray(), Charsets.US_ASCII)
            }
        }
    }

    fun readHexString(byteCount: Int): String {
        // Each byte gives two uppercase hex digits in read order, with negative bytes shown as
        // their unsigned value, so 0A FF gives "0AFF".
        return readBytes(byteCount).fold("") { str, it -> str + "%02X".format(it) }
    }

    fun readRequestType(): CommandType {
        return readType(Endianness.BIG)
    }

    fun readResponseType(): CommandType {
        return readType(Endianness.LITTLE)
    }

    /**
     * Bytes 01 02 give type 0x0102 as a request and 0x0201 as a response. toInt sign-extends the
     * Short, so values from 0x8000 reach CommandType.from as negative numbers.
     */
    private fun readType(endianness: Endianness): CommandType {
        if (mBuffer.size() < 2) {
            throw PacketException("Not enough bytes to read packet type")
        }
        val typeValue = if (endianness == Endianness.LITTLE) mBuffer.readShortLe() else mBuffer.readShort()
        return CommandType.from(typeValue.toInt())
    }

    /**
     * Combines two bytes big-endian, masking each so sign bits do not spread: 01 2C gives 300 and
     * FF FF gives 65535. Callers must make sure two bytes remain; readData checks this first.
     */
    fun readShort(): Int = (mBuffer.readByte().toInt() shl 8 and 0xff00.toInt()) or (mBuffer.readByte().toInt() and 0xff)

    /**
     * Discards up to total bytes, emptying the buffer when fewer remain.
     */
    fun remove(total: Long) {
        if (mBuffer.size() > total) {
            mBuffer.readByteArray(total)
        } else {
            mBuffer.readByteArray(mBuffer.size())
        }
    }
}
