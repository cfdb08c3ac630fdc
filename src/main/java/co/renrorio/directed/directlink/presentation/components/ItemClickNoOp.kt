/*
 * Implements the (Button, FeatureAuxItemResModel) -> Unit function type as a single object whose
 * invoke ignores both arguments.
 */
package co.renrorio.directed.directlink.presentation.components

import android.widget.Button
import com.norlera.directfirmware.api.models.res.FeatureAuxItemResModel

internal object ItemClickNoOp : (Button, FeatureAuxItemResModel) -> Unit {
    override fun invoke(button: Button, item: FeatureAuxItemResModel) = Unit
}
