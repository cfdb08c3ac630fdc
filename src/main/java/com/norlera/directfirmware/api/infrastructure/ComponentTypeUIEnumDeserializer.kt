/*
 * Lets Gson read a ComponentTypeUIEnum by mapping a JSON string through ComponentTypeUIEnum.from.
 */
package com.norlera.directfirmware.api.infrastructure

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import java.lang.reflect.Type

/**
 * Deserialization for [ComponentTypeUIEnum]
 */
class ComponentTypeUIEnumDeserializer : JsonDeserializer<ComponentTypeUIEnum?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ComponentTypeUIEnum? {
        return try {
            // Null input gives null, and unknown text like "KNOB" gets SELECTOR from from. An
            // element asString rejects, such as an object, is caught and gives null.
            if (json != null && json != JsonNull.INSTANCE)
                return ComponentTypeUIEnum.from(json.asString)
            else null
        } catch (e: Exception) {
            // No value on failure
            return null
        }
    }
}
