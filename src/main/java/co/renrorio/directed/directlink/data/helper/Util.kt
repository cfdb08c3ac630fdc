/*
 * Turns byte arrays into uppercase hex text and into a number read from that text.
 */
package co.renrorio.directed.directlink.data.helper

class Util
{
    companion object
    {
        fun bytesToHexString(bytes: ByteArray): String
        {
            var byteString = ""
            for (byte in bytes)
            {
                // With a Byte argument %02X prints the unsigned value, so -1 gives "FF" and 10
                // gives "0A".
                byteString += String.format("%02X", byte)
            }

            return byteString
        }

        fun bytesToHexLong(bytes: ByteArray): Long
        {
            val hexString = bytesToHexString(bytes)
            val emptyString = "".padEnd(bytes.size * 2, '0')

            // The hex is read as one big-endian number, so {0x01, 0x2A} gives "012A" and then 298;
            // bytes that are all zero return 0 without parsing.
            return if (hexString != emptyString) java.lang.Long.parseLong(hexString, 16)
            else 0
        }
    }
}
