/*
 * Shows a list of text options, marking the row whose position equals currentSelectionIndex as
 * selected and giving each row the help-image URL at the same index of mImageHelpView. Row clicks
 * pass the row index from the holder to the adapter's onItemClick.
 */
package co.renrorio.directed.directlink.presentation.activities.optionSelector

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import co.renrorio.directed.directlink.presentation.R

class OptionSelectorAdapter() : RecyclerView.Adapter<OptionSelectorItemViewHolder>() {
    var items: List<String> = listOf()
    /**
     * -1 matches no position, so no row is shown as selected.
     */
    var currentSelectionIndex: Int = -1
    /**
     * Read by position alongside items, so it needs an entry for every index of items.
     */
    var mImageHelpView: List<String> = listOf()
    var onItemClick: (index: Int) -> Unit = {}


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionSelectorItemViewHolder {
        return OptionSelectorItemViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_option_selector, parent, false)).apply {
            // The lambda looks up the adapter's onItemClick only when a click happens, so
            // assigning a new callback later still reaches holders that already exist.
            onItemClick = { index -> this@OptionSelectorAdapter.onItemClick(index) }
        }
    }

    override fun onBindViewHolder(holder: OptionSelectorItemViewHolder, position: Int) {
        items[position].let {
            val imagePath = mImageHelpView[position] ?: ""
            holder.bind(it, currentSelectionIndex == position , imagePath )
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }
}
