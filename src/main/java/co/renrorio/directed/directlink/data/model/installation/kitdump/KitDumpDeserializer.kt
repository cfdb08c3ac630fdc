/*
 * Parses a text dump into a map from variable name to bytes. The text is split into entries on
 * "++++", each entry into a name and a value on "==== ", and the value into space-separated
 * decimal numbers. For example, "A==== 1 2++++B==== 3" gives A mapped to [1, 2] and B mapped to
 * [3].
 */
package co.renrorio.directed.directlink.data.model.installation.kitdump

import com.google.common.collect.Maps

object KitDumpDeserializer
{
    fun deserialize(kitDump: String): Map<String, ByteArray>
    {
        val deserializationMap = Maps.newHashMap<String, ByteArray>()
        val variables = splitVariables(kitDump)

        for (variable in variables)
        {
            val variableInfo = splitVariable(variable)

            // A repeated name replaces the bytes stored for its earlier entry.
            deserializationMap.put(variableInfo[0], splitBytes(variableInfo[1]))
        }

        return deserializationMap
    }

    private fun splitVariables(kitDump: String): Array<String>
    {
        return kitDump.split("\\+{4}".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    }

    private fun splitVariable(variable: String): Array<String>
    {
        return variable.split("==== ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    }

    private fun splitBytes(stringOfBytes: String): ByteArray
    {
        val bytes = stringOfBytes.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val byteArray = ByteArray(bytes.size)

        for (i in byteArray.indices)
        {
            // toByte keeps the low eight bits, so 200 becomes -56.
            byteArray[i] = Integer.parseInt(bytes[i]).toByte()
        }

        return byteArray
    }
}
