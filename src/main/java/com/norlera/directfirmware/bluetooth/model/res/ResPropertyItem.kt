/*
 * Holds one named response property as text, raw bytes, or both.
 */
package com.norlera.directfirmware.bluetooth.model.res

open class ResPropertyItem(var name: String = "", var valueAsString: String? = null, var value: ByteArray? = null) : ResInterface
