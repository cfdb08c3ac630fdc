/*
 * Writes a ComponentTypeUIEnum for Gson as a JSON string of its code, which
 * ComponentTypeUIEnum.from maps back to the same constant.
 */
package com.norlera.directfirmware.api.infrastructure

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * ComponentTypeUIEnum Serializer
 */
class ComponentTypeUIEnumSerializer : JsonSerializer<ComponentTypeUIEnum?> {

    override fun serialize(
        src: ComponentTypeUIEnum?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // Null becomes JSON null, and SLIDER_H becomes "SLIDER_H".
        return if(src == null) JsonNull.INSTANCE else
            JsonPrimitive(src.toString())
    }
}
