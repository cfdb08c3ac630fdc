/*
 * Swaps any EmptyResModel for the NvfsDumpResModel given at construction, so a chain carries that
 * dump past a step with an empty response.
 */
package com.norlera.directfirmware.bluetooth.ds4

import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel
import com.norlera.directfirmware.bluetooth.model.res.NvfsDumpResModel
import io.reactivex.functions.Function

class NvfsDumpMapper(private val dump: NvfsDumpResModel): Function<EmptyResModel, NvfsDumpResModel> {
    override fun apply(it: EmptyResModel): NvfsDumpResModel {
        return dump
    }
}
