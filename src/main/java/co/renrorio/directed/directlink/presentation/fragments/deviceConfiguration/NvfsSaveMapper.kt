package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel

import io.reactivex.functions.Function

object NvfsSaveMapper : Function<EmptyResModel, Boolean> {
    /**
     * Transform a received EmptyResModel to true to signal a successful save.
     */
    override fun apply(it: EmptyResModel): Boolean = true

}
