/*
 * Fills the four package-private view fields of a SeekBarHint by id from a source view, and clears
 * them again on unbind; each instance holds one target.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.core;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class SeekBarHint_ViewBinding implements Unbinder
{
    private SeekBarHint target;

    /**
     * Uses the widget itself as the root for the id lookups.
     */
    public SeekBarHint_ViewBinding(SeekBarHint target)
    {
        this(target, target);
    }

    public SeekBarHint_ViewBinding(SeekBarHint target, View source)
    {
        this.target = target;

        // Each lookup throws when the id is absent from the source view or has another type, and
        // its message names the field.
        target.mPlusButton = Utils.findRequiredViewAsType(source, R.id.slider_plus, "field 'mPlusButton'", Button.class);
        target.mMinusButton = Utils.findRequiredViewAsType(source, R.id.slider_minus, "field 'mMinusButton'", Button.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.slider_selector, "field 'mSeekBar'", SeekBar.class);
        target.mDisplayedValue = Utils.findRequiredViewAsType(source, R.id.slider_value, "field 'mDisplayedValue'", TextView.class);
    }

    @Override
    public void unbind()
    {
        SeekBarHint target = this.target;
        // The first unbind clears the target, so a second call throws instead of clearing twice.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mPlusButton = null;
        target.mMinusButton = null;
        target.mSeekBar = null;
        target.mDisplayedValue = null;
    }
}
