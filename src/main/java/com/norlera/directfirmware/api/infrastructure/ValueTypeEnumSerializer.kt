/*
 * Writes a ValueTypeEnum for Gson as a JSON string, the form ValueTypeEnumDeserializer reads back.
 */
package com.norlera.directfirmware.api.infrastructure

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Serialization for [ValueTypeEnum]
 */
class ValueTypeEnumSerializer : JsonSerializer<ValueTypeEnum?> {

    override fun serialize(
        src: ValueTypeEnum?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // toString returns the same text as code, so HEX becomes "HEX", and null becomes JSON
        // null.
        return if(src == null) JsonNull.INSTANCE else
            JsonPrimitive(src.toString())
    }
}
