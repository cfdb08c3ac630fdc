/*
 * Sets the two text view fields of a TwoRowsMenuItem from views found by id, and nulls them on
 * unbind.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.core;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class TwoRowsMenuItem_ViewBinding implements Unbinder
{
    private TwoRowsMenuItem target;

    public TwoRowsMenuItem_ViewBinding(TwoRowsMenuItem target)
    {
        // Uses the item itself as the lookup root.
        this(target, target);
    }

    public TwoRowsMenuItem_ViewBinding(TwoRowsMenuItem target, View source)
    {
        this.target = target;

        // Both ids must be present in the source view, or the lookup throws and names the field.
        target.mFirstRowText = Utils.findRequiredViewAsType(source, R.id.menu_item_text, "field 'mFirstRowText'", TextView.class);
        target.mSecondRowText = Utils.findRequiredViewAsType(source, R.id.menu_item2_text, "field 'mSecondRowText'", TextView.class);
    }

    @Override
    public void unbind()
    {
        // A repeated unbind throws, because the first call already dropped the target.
        TwoRowsMenuItem target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mFirstRowText = null;
        target.mSecondRowText = null;
    }
}
