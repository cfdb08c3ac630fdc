/*
 * Fills one option row with its text and an optional help image loaded by Picasso. It shows the
 * selected state with a tinted check mark and a light green background. Clicks on the row report
 * the holder's adapter position through onItemClick, which the adapter sets after creating the
 * holder.
 */
package co.renrorio.directed.directlink.presentation.activities.optionSelector

import android.graphics.Color
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import co.renrorio.directed.directlink.presentation.R

import com.squareup.picasso.Picasso

class OptionSelectorItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var itemLayout: ConstraintLayout = itemView.findViewById(R.id.itemLayout)
    var descriptionTextView: TextView = itemView.findViewById(R.id.descriptionTextView)
    var imageHelpView: ImageView = itemView.findViewById(R.id.imageHelpView)
    var imageSelected: ImageView = itemView.findViewById(R.id.imageSelected)
    var onItemClick: (index: Int) -> Unit = {}

    init {
        itemLayout.setOnClickListener {
            // adapterPosition is RecyclerView.NO_POSITION (-1) while the holder has no bound item.
            onItemClick(adapterPosition)
        }
    }

    fun bind(text: String, isSelected: Boolean, url: String ) {

        descriptionTextView.text = text

        if( !url.isNullOrBlank()) {

            imageHelpView.visibility = View.VISIBLE
            Picasso.with(itemView.context)
                .load(url)
                .into(imageHelpView)
        } else {

            // Holders are reused, so a pending load for an earlier row's URL is cancelled before
            // it can fill this row, and the old image is cleared.
            Picasso.with(itemView.context).cancelRequest(imageHelpView)
            imageHelpView.setImageResource(android.R.color.transparent)
        }


        // Reset to white on every bind so a reused holder does not keep an earlier row's
        // highlight.
        var itemBgColor = Color.WHITE
        if( isSelected ) {
            itemBgColor = Color.rgb(0xF1, 0xFF, 0xF4)
            imageSelected.visibility = View.VISIBLE
            imageSelected.setColorFilter(Color.rgb(0x5C, 0xB8, 0x5C))
        } else {
            // INVISIBLE keeps the check mark's space, so the row layout does not shift between
            // states.
            imageSelected.visibility = View.INVISIBLE
        }
        itemLayout.setBackgroundColor(itemBgColor)
    }
}
