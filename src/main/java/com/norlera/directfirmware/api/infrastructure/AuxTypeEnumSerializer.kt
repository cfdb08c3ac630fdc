/*
 * Writes an AuxTypeEnum for Gson as a JSON string of its short code, which AuxTypeEnumDeserializer
 * reads back.
 */
package com.norlera.directfirmware.api.infrastructure

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Serialización para [AuxTypeEnum]
 * @see AuxTypeEnum
 */
class AuxTypeEnumSerializer : JsonSerializer<AuxTypeEnum?> {

    override fun serialize(
        src: AuxTypeEnum?,
        typeOfSrc: Type?,
        context: JsonSerializationContext
    ): JsonElement {
        // toString yields the code, so PANEL_BUTTONS becomes "PB", and null becomes JSON null.
        return if(src == null) JsonNull.INSTANCE else
            JsonPrimitive(src.toString())
    }

}
