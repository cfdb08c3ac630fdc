/*
 * Handles a click on one button of a selector: it first deselects every button in the holder that
 * is currently selected, then selects the clicked button and passes it and its item to the
 * holder's onItemClick callback. The holder therefore ends up with only the clicked button
 * selected.
 */
package co.renrorio.directed.directlink.presentation.components

import android.view.View
import android.widget.Button
import co.renrorio.directed.directlink.presentation.model.viewModel.deviceConfiguration.DeviceConfigurationViewModel
import com.norlera.directfirmware.api.models.res.FeatureAuxItemResModel

internal class ButtonClickListener(
    private val button: Button,
    private val item: FeatureAuxItemResModel,
    private val holder: ExpandableLinearLayout.ButtonSelectorViewHolder,
    private val viewModel: DeviceConfigurationViewModel
) : View.OnClickListener {
    override fun onClick(view: View?) {
        for (selectedButton in holder.buttons) {
            if (selectedButton.isSelected) {
                // Each selected button's tag must be a String that equals the featureAuxItemId of
                // an item in the first aux entry of the view model's model, because first throws
                // NoSuchElementException when nothing matches.
                val selectedItem = viewModel.model.aux[0].items.first { it.featureAuxItemId == selectedButton.tag as String }
                holder.unselectButton(selectedButton, selectedItem)
            }
        }
        // Selection runs after the loop, so the clicked button is selected even if it was selected
        // before the click.
        holder.selectButton(button, item)
        holder.onItemClick.invoke(button, item)
    }
}
