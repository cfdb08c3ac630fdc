/*
 * Holds the views of an expandable slider row: the form row, the expandable part, the name and
 * value labels, the seek bar and the minus and plus buttons, all found by id at creation. It can
 * also flip the row between expanded and collapsed.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.delegate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.renrorio.directed.directlink.presentation.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class SeekBarSelectionViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.recycler_item_slider_form_row)
    LinearLayout mFormRow;

    @BindView(R.id.expandable_layout)
    ExpandableLayout mExpandableLayout;

    @BindView(R.id.configuration_name)
    TextView mExpandButtonName;

    @BindView(R.id.configuration_value)
    TextView mExpandButtonValue;

    @BindView(R.id.slider_selector)
    SeekBar mSeekBar;

    @BindView(R.id.slider_minus)
    Button mDecreaseValue;

    @BindView(R.id.slider_plus)
    Button mIncreaseValue;


    SeekBarSelectionViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Returns the new expanded state and changes the row background to match, with animation
     * because the no-argument collapse and expand are used.
     */
    public boolean toggleLayout() {
        if (mExpandableLayout.isExpanded()) {
            mFormRow.setBackgroundResource(R.drawable.form_row);
            mExpandableLayout.collapse();
            return false;
        } else {
            mFormRow.setBackgroundResource(R.color.form_row_background);
            mExpandableLayout.expand();
            return true;
        }
    }

}
