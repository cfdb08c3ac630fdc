/*
 * Creates objects by reflection through a constructor that takes no parameters.
 */
package com.norlera.directfirmware.helpers

import kotlin.reflect.KClass

object ReflectionHelper {
    inline fun <reified T: Any> createInstance(): T {
        return createInstance(T::class) as T
    }

    /**
     * Throws IllegalAccessException when no constructor has an empty parameter list.
     */
    fun createInstance(clazz: KClass<*>): Any {
        return clazz.constructors
            .sortedBy { it.parameters.size }
            .firstOrNull { it.parameters.isEmpty() }
            ?.call()
            ?: throw IllegalAccessException()
    }
}
