/*
 * Builds a vertical, clickable list row that inflates a layout with an icon, a name and an info
 * line, and keeps references to all three. XML attributes fill the row once during construction,
 * and setInfo can later overwrite the icon, name and info for any item. The info line is hidden
 * with GONE whenever there is no info text, and shown again once there is.
 */
package com.norlera.android.simplefileexplorer

import com.norlera.android.directlink.R
import android.content.Context
import android.support.v7.widget.AppCompatImageView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class ItemFileExplorer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    lateinit var itemTypeImageView: AppCompatImageView
    lateinit var nameTextView: TextView
    lateinit var infoTextView: TextView

    init {
        initialize(context, attrs)
    }

    private fun initialize(ctx: Context, attrs: AttributeSet?) {
        orientation = LinearLayout.VERTICAL
        isClickable = true
        // Inflating with this row as parent and attach set to true puts the layout's views inside
        // this row, which the findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.sfe_item_view, this, true)

        nameTextView = findViewById(R.id.nameTextView)
        infoTextView = findViewById(R.id.infoTextView)
        itemTypeImageView = findViewById(R.id.itemTypeImageView)

        // When the row is built from code there are no attributes, so this block is skipped and
        // the views keep the layout's defaults until setInfo runs.
        attrs?.let {
            val a = ctx.obtainStyledAttributes(attrs, R.styleable.sfe_ItemFileExplorer, 0, 0)
            try {
                // name
                if (a.hasValue(R.styleable.sfe_ItemFileExplorer_sfe_name)) {
                    nameTextView.text = a.getString(R.styleable.sfe_ItemFileExplorer_sfe_name)
                }

                // info
                if (a.hasValue(R.styleable.sfe_ItemFileExplorer_sfe_info)) {
                    infoTextView.text = a.getString(R.styleable.sfe_ItemFileExplorer_sfe_info)
                    infoTextView.visibility = View.VISIBLE
                } else {
                    infoTextView.text = ""
                    infoTextView.visibility = View.GONE
                }

                if (a.hasValue(R.styleable.sfe_ItemFileExplorer_sfe_image_src)) {
                    // Falls back to the file icon if the attribute holds no resource reference.
                    itemTypeImageView.setImageResource(a.getResourceId(R.styleable.sfe_ItemFileExplorer_sfe_image_src, R.drawable.sfe_ic_file))
                } else {
                    itemTypeImageView.setImageResource(R.drawable.sfe_ic_file)
                }

            } finally {
                a.recycle()
            }
        }
    }

    fun setInfo(itemType: ItemType, name: String, info: String?) {
        when (itemType) {
            ItemType.FILE -> {
                itemTypeImageView.setImageResource(R.drawable.sfe_ic_file)
            }
            ItemType.FOLDER -> {
                itemTypeImageView.setImageResource(R.drawable.sfe_ic_folder)
            }
        }
        nameTextView.text = name
        if (info == null) {
            infoTextView.text = ""
            infoTextView.visibility = View.GONE
        } else {
            infoTextView.text = info
            infoTextView.visibility = View.VISIBLE
        }
    }
}
