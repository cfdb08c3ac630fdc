/*
 * Lets Gson read a ValueTypeEnum by mapping a JSON string through ValueTypeEnum.from.
 */
package com.norlera.directfirmware.api.infrastructure

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import java.lang.reflect.Type

/**
 * Deserialization for ValueType enum
 * @see ValueTypeEnum
 */
class ValueTypeEnumDeserializer : JsonDeserializer<ValueTypeEnum?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ValueTypeEnum? {
        return try {
            // Absent input or JSON null gives null. Unknown text like "FLOAT", or any element
            // asString rejects such as an object, gives INT.
            if (json != null && json != JsonNull.INSTANCE)
                return ValueTypeEnum.from(json.asString)
            else null
        } catch (e: Exception) {
            // Use INT as default
            return ValueTypeEnum.INT
        }
    }
}
