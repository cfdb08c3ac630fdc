/*
 * Looks up the seven views of the slider holder by id and stores them in its fields, then clears
 * all of them on unbind so the holder no longer references the row's views.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class SeekBarSelectionViewHolder_ViewBinding implements Unbinder {
    private SeekBarSelectionViewHolder target;

    @UiThread
    public SeekBarSelectionViewHolder_ViewBinding(SeekBarSelectionViewHolder target, View source) {
        this.target = target;

        // Each required lookup fails if the slider layout lacks the id or the view there has a
        // different type, so the layout must contain all seven.
        target.mFormRow = Utils.findRequiredViewAsType(source, R.id.recycler_item_slider_form_row, "field 'mFormRow'", LinearLayout.class);
        target.mExpandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'mExpandableLayout'", ExpandableLayout.class);
        target.mExpandButtonName = Utils.findRequiredViewAsType(source, R.id.configuration_name, "field 'mExpandButtonName'", TextView.class);
        target.mExpandButtonValue = Utils.findRequiredViewAsType(source, R.id.configuration_value, "field 'mExpandButtonValue'", TextView.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.slider_selector, "field 'mSeekBar'", SeekBar.class);
        target.mDecreaseValue = Utils.findRequiredViewAsType(source, R.id.slider_minus, "field 'mDecreaseValue'", Button.class);
        target.mIncreaseValue = Utils.findRequiredViewAsType(source, R.id.slider_plus, "field 'mIncreaseValue'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SeekBarSelectionViewHolder target = this.target;
        // A second unbind throws an IllegalStateException, because the first call already set the
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here as well; a view added to the holder
        // needs a line in both places.
        target.mFormRow = null;
        target.mExpandableLayout = null;
        target.mExpandButtonName = null;
        target.mExpandButtonValue = null;
        target.mSeekBar = null;
        target.mDecreaseValue = null;
        target.mIncreaseValue = null;
    }
}
