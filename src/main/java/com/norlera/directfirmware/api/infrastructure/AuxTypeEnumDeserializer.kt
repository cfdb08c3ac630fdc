/*
 * Lets Gson read an AuxTypeEnum by taking the JSON value as a string and mapping it through
 * AuxTypeEnum.from.
 */
package com.norlera.directfirmware.api.infrastructure

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import java.lang.reflect.Type

/**
 * Deserialización para [AuxTypeEnum]
 * @see AuxTypeEnum
 */
class AuxTypeEnumDeserializer : JsonDeserializer<AuxTypeEnum?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): AuxTypeEnum? {
        return try {
            // Absent input or JSON null gives null. Unknown text like "XY", or an element asString
            // rejects such as an object, gives SWIPE_BUTTONS.
            if (json != null && json != JsonNull.INSTANCE)
                return AuxTypeEnum.from(json.asString)
            else null
        } catch (e: Exception) {
            // Use SWIPE_BUTTONS as default
            return AuxTypeEnum.SWIPE_BUTTONS
        }
    }
}
